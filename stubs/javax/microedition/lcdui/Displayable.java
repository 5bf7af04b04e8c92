/*
 * Stand-in for J2ME's javax.microedition.lcdui.Displayable: an Android view on the MIDlet's context.
 */
package javax.microedition.lcdui;

import android.view.View;

import javax.microedition.midlet.MIDlet;

public abstract class Displayable extends View
{
	protected Displayable()
	{
		super(MIDlet.context);
	}
}
