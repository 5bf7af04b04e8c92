/*
 * Stand-in for J2ME's javax.microedition.midlet.MIDlet on Android: the activity that the port runs
 * in, driving startApp, pauseApp and destroyApp as a MIDP platform does. Only what the game calls.
 */
package javax.microedition.midlet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class MIDlet extends Activity
{
	public static Context context;

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		startApp();
	}

	protected void onPause()
	{
		super.onPause();
		pauseApp();
	}

	protected void onDestroy()
	{
		super.onDestroy();
		destroyApp(true);
	}

	public final void notifyDestroyed()
	{
		// Through onDestroy this also calls destroyApp(true), whereas MIDP's notifyDestroyed never
		// calls destroyApp.
		finish();
	}
}
