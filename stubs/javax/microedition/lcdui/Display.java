/*
 * Stand-in for J2ME's javax.microedition.lcdui.Display: the current displayable is the MIDlet
 * activity's content view.
 */
package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

public class Display
{
	private final MIDlet midlet;

	private Display(MIDlet midlet)
	{
		this.midlet = midlet;
	}

	public static Display getDisplay(MIDlet midlet)
	{
		// Returns a new Display on every call, unlike MIDP, which keeps one Display for each
		// MIDlet.
		return new Display(midlet);
	}

	public void setCurrent(Displayable displayable)
	{
		midlet.setContentView(displayable);
	}
}
