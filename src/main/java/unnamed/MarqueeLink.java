/*
 * Single-line text widget in a framed box that scrolls its text sideways and can open a web
 * address found in it. setText extracts the first address and measures the text; scrollLeft and
 * scrollRight shift the draw offset in 16-pixel steps, and paint applies it under a clip beside an
 * optional icon. One static TimeoutWatcher, started at class setup, is shared by every instance:
 * setActive adds or removes the link, and focus removes it while focused and adds it back when
 * focus leaves.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class MarqueeLink extends BaseWidget
{
	private static Font plainFont, linkFont;

	private Image icon;
	private String text;
	private String url;
	private int scrollX;
	private int textWidth;

	private static TimeoutWatcher ticker;

	int scrollState = 0;

	static
	{
		CalraRel.classLoaded("kd");

		plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
		linkFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED,
			Font.SIZE_SMALL);

		ticker = new TimeoutWatcher();
		ticker.start();
	}

	public MarqueeLink(Component parent)
	{
		super(parent);

		gapX = 2;
		gapY = 4;
	}

	protected final void setSize(int w, int h)
	{
		width = w;
		// Height is the larger of the font height and 14, plus gapY above and below; a 12-pixel
		// font gives 14 + 8 = 22.
		height = 2 * gapY
			+ (plainFont.getHeight() > 14 ? plainFont.getHeight() : 14);
		laidOut = true;
	}

	protected final void setActive(boolean active)
	{
		super.setActive(active);

		if (active)
		{
			// Activation restarts the scroll from the left edge.
			scrollX = 0;
			scrollState = 1;
			ticker.addEntry(this);
		}
		else
		{
			ticker.removeEntry(this);
		}
	}

	protected final void setFocused(boolean focused)
	{
		super.setFocused(focused);

		if (focused)
		{
			ticker.removeEntry(this);
		}
		else
		{
			ticker.addEntry(this);
		}
	}

	protected final void paint(Graphics g, boolean focused)
	{
		g.clipRect(x, y, width, height);

		Painter.drawBox(g, Colors.panelFrame, x + gapX, y + gapY - 2, width - 2
			* gapX, height - 2 * gapY + 4);

		if (icon != null)
		{
			g.drawImage(icon, x + 5, y + height / 2, Graphics.VCENTER
				| Graphics.LEFT);
		}

		if (text != null)
		{
			// The text clip starts 10 pixels past the icon and is 12 + 2 * gapX + icon width
			// narrower than the widget, the same width scrollRight tests against.
			g.clipRect(x + gapX + (icon != null ? icon.getWidth() : 0) + 10,
				y + gapY, width - 12 - 2 * gapX
				- (icon != null ? icon.getWidth() : 0), y + height);
			g.setFont(url == null ? plainFont : linkFont);
			g.setColor(Colors.linkColor);
			g.drawString(text, x + gapX + scrollX + 10
				+ (icon != null ? icon.getWidth() : 0), y + height - gapY,
				Graphics.BOTTOM | Graphics.LEFT);
		}
	}

	final boolean scrollLeft()
	{
		// Moves 16 pixels back toward zero and clamps there; returns false once the text is
		// already at its start.
		if (scrollX < 0)
		{
			scrollX += 16;

			if (scrollX > 0)
			{
				scrollX = 0;
			}

			repaint();
			return true;
		}
		else
		{
			return false;
		}
	}

	final boolean scrollRight()
	{
		// Keeps scrolling while the text's right end lies past the visible width; with width 100,
		// gapX 2, no icon and textWidth 200, the visible width is 84 and scrolling stops at
		// scrollX -128, where 72 <= 84.
		if (scrollX + textWidth > width
			- (icon != null ? icon.getWidth() : 0) - 12 - 2
			* gapX)
		{
			scrollX -= 16;

			repaint();
			return true;
		}
		else
		{
			return false;
		}
	}

	protected final boolean handleKey(int code)
	{
		// These keys are consumed even when no scroll happens.
		if (code == -3)
		{
			scrollLeft();
			return true;
		}
		else if (code == -4)
		{
			scrollRight();
			return true;
		}
		else if ((code == -5 || code == -42) && url != null)
		{
			display.platformRequest(url);
			return true;
		}
		else
		{
			return false;
		}
	}

	protected final void onPointerReleased(int ptrX, int ptrY)
	{
		if (url != null)
		{
			display.platformRequest(url);
		}
	}

	public final void setText(String text)
	{
		url = null;

		// Line breaks become spaces so the text draws on one line and the address search stops at
		// them.
		text = text.replace('\n', ' ');
		text = text.replace('\r', ' ');

		int index = text.indexOf("http://");

		if (index == -1)
		{
			index = text.indexOf("www.");
		}

		if (index != -1)
		{
			int spaceIdx = text.indexOf(' ', index);

			if (spaceIdx == -1)
			{
				url = text.substring(index);
			}
			else
			{
				url = text.substring(index, spaceIdx);
			}
		}

		this.text = text;
		textWidth = plainFont.stringWidth(text);
		// New text resets the scroll to the start.
		scrollX = 0;
		scrollState = 1;
		repaint();
	}

	public final void setIcon(Image icon)
	{
		this.icon = icon;
		repaint();
	}

	/**
	 * Reruns static setup, creating and starting a new shared watcher.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("kd");

		plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
		linkFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED,
			Font.SIZE_SMALL);

		ticker = new TimeoutWatcher();
		ticker.start();
	}

	/**
	 * Until staticClinitSuperClone runs again, setActive and setFocused have no watcher to use.
	 */
	public static void staticSuperCleaningRoutine()
	{
		ticker = null;
	}
}
