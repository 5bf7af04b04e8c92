/*
 * Android entry point in MIDlet form. The constructor publishes the instance in the static midlet
 * field, and onCreate overlays a centered large spinner before binding the ad singleton to this
 * activity. startApp creates the CGame screen once and shows it. Resume and destroy are forwarded
 * to AdunionIns. destroyApp saves game data and clears the static references.
 */
package com.cl.gun.lt;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cl.game.CGame;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GUNMIDlet extends MIDlet
{
	private static ProgressBar progressBar=null;
	public static GUNMIDlet midlet;
	public GUNMIDlet(){
		midlet=this;
		context=this;
	}
	public void onCreate(Bundle savedInstanceState){
		// Stored statically so showBar can reach it; showBar must not run before onCreate has set
		// it.
		progressBar=new ProgressBar(midlet,null, android.R.attr.progressBarStyleLarge);
		super.onCreate(savedInstanceState);
		FrameLayout spinnerFrame = new FrameLayout(midlet);
		spinnerFrame.addView(progressBar);
	    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
	    midlet.addContentView(spinnerFrame, layoutParams);
		// First GetInstance call, which creates the ad singleton and starts JoyAd initialization
		// with this activity.
		AdunionIns.GetInstance(midlet).InitAds();
	}

	protected void onResume()
	{
		super.onResume();
		AdunionIns.GetInstance(this).ResumeAd();
	}

	protected void onDestroy()
	{
		super.onDestroy();
		// After this the static instance is gone, so a later GetInstance call builds a new one.
		AdunionIns.GetInstance(this).DestroyAd();
	}
	
	public static CGame display;
    
    public static void showBar(){
    	progressBar.setVisibility(View.VISIBLE);
    	// Runs 2000 ms with ticks every 1000 ms that do nothing; onFinish hides the spinner, so
    	// each call shows it for about two seconds.
    	new CountDownTimer(2000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}
			
			@Override
			public void onFinish() {
				progressBar.setVisibility(View.GONE);
			}
		}.start();
    }    
    
	public void startApp()
	{
		// Kept static, so repeated startApp calls reuse the same CGame until destroyApp clears it.
		if (display == null)
		{
			display = new CGame();
		}
		Display.getDisplay(midlet).setCurrent(display);
	}
	
	public void pauseApp()
	{
	}
	
	public void destroyApp(boolean unconditional)
	{
		// Needs startApp to have run so display is set; data is saved before the references are
		// cleared.
		display.saveRMS();
		midlet.notifyDestroyed();
		midlet = null;
		display=null;
    	context=null;
	}
}
