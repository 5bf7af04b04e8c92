/*
 * Stand-in for J2ME's javax.microedition.lcdui.Canvas: Android's drawing goes to paint(Graphics).
 */
package javax.microedition.lcdui;

public abstract class Canvas extends Displayable
{
	protected abstract void paint(Graphics g);

	protected void onDraw(android.graphics.Canvas canvas)
	{
		paint(new Graphics(canvas));
	}
}
