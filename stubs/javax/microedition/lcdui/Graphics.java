/*
 * Stand-in for J2ME's javax.microedition.lcdui.Graphics over an Android canvas: only what the game
 * draws with.
 */
package javax.microedition.lcdui;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Graphics
{
	private final Canvas canvas;
	private final Paint paint = new Paint();

	Graphics(Canvas canvas)
	{
		this.canvas = canvas;
	}

	public void setColor(int rgb)
	{
		paint.setColor(0xFF000000 | rgb);
	}

	public void fillRect(int x, int y, int width, int height)
	{
		canvas.drawRect(x, y, x + width, y + height, paint);
	}
}
