/*
 * Bar widget that shows value as a fraction of maxValue, with its caption drawn only while
 * focused. The fill is tiled from a shared bar image in chunks of at most 96 pixels, each built
 * from two 8-pixel strips. Both setters repaint at once.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import calrarel.CalraRel;

public final class ProgressBar extends BaseWidget
{
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
		Font.SIZE_SMALL);

	private String text = "";
	private long maxValue = 100;
	private long value = 0;

	static
	{
		CalraRel.classLoaded("ke");
	}

	public ProgressBar(Component parent, String text)
	{
		super(parent);

		this.text = text.toString();
	}

	protected final void setSize(int w, int h)
	{
		width = w;
		// Room for the caption, the 16-pixel bar and 4-pixel margins above and below.
		height = 4 + font.getHeight() + 16 + 4;
		laidOut = true;
	}

	protected final void paint(Graphics g, boolean focused)
	{
		if (!laidOut)
		{
			return;
		}

		g.setColor(Colors.labelColor);

		if (focused)
		{
			g.setFont(font);
			g.drawString(text, x + 4, y + 2, Graphics.TOP | Graphics.LEFT);
		}

		Painter.drawBox(g, Colors.barFrame, x + 2, y + 4 + font.getHeight(),
			width - 4, 16);

		// Fill length scales value to the inner width; width 206, value 50 and maxValue 100 give
		// 100 pixels, drawn as 96 then 4. A maxValue of zero makes this division throw.
		long len = value * (width - 6) / maxValue;
		int curPos = x + 3;

		while (len > 0)
		{
			int curLen = (int) (len > 96 ? 96 : len);

			// The top strip comes from image row 0 and the bottom strip from row 16.
			g.drawRegion(Colors.barImage, 0, 0, curLen, 8,
				Sprite.TRANS_NONE, curPos, y + 4 + font.getHeight(),
				Graphics.TOP | Graphics.LEFT);
			g.drawRegion(Colors.barImage, 0, 16, curLen, 8,
				Sprite.TRANS_NONE, curPos, y + 4 + font.getHeight() + 8,
				Graphics.TOP | Graphics.LEFT);

			len -= curLen;
			curPos += curLen;
		}
	}

	protected final boolean handleKey(int code)
	{
		// Only keys the attached menu handles are consumed.
		if (menu == null || !menu.handleKey(code))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public final void setMaxValue(long value)
	{
		maxValue = value;
		repaint();
	}

	public final void setValue(long value)
	{
		this.value = value;
		repaint();
	}

	public final long getValue()
	{
		return value;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ke");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
