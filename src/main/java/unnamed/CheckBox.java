/*
 * A focusable check box widget that draws a label beside a checked or unchecked image and flips
 * its state on pointer release or on an activation key. An optional AccountListScreen can veto
 * each toggle through onAccountToggle before setChecked runs. Layout and painting share the
 * inherited lock, and paint draws nothing until setSize has set laidOut.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class CheckBox extends BaseWidget
{
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
		Font.SIZE_SMALL);

	private String text = "";
	private boolean checked = false;

	private AccountListScreen listener;

	static
	{
		CalraRel.classLoaded("kg");
	}

	public CheckBox(Component parent, String text)
	{
		super(parent);

		this.text = text.toString();
	}

	protected final void setSize(int w, int h)
	{
		synchronized (lock)
		{
			width = w;
			// Height is the font height plus 4 but never under 20, so a 14-pixel font gives 20 and
			// an 18-pixel font gives 22; the requested h is ignored.
			height = font.getHeight() > 16 ? 4 + font.getHeight() : 20;
			laidOut = true;
		}
	}

	protected final void paint(Graphics g, boolean focused)
	{
		synchronized (lock)
		{
			if (!laidOut)
			{
				return;
			}

			// The clip is inset by gapX on each side so the label and image stay inside the row.
			g.clipRect(x + gapX, y, width - 2 * gapX, height);
			g.setColor(Colors.checkTextColor);
			g.setFont(font);
			g.drawString(text, x + 23, y + height - 3, Graphics.BOTTOM
				| Graphics.LEFT);

			if (checked)
			{
				g.drawImage(Colors.checkedImage, x + 5, y + height - 3,
					Graphics.BOTTOM | Graphics.LEFT);
			}
			else
			{
				g.drawImage(Colors.uncheckedImage, x + 5, y + height - 3,
					Graphics.BOTTOM | Graphics.LEFT);
			}
		}
	}

	protected final void onPointerReleased(int ptrX, int ptrY)
	{
		// With no listener the box always toggles; otherwise it toggles only when the listener
		// returns true.
		if (listener == null || listener.onAccountToggle(this))
		{
			setChecked(!checked);
		}
	}

	protected final boolean handleKey(int code)
	{
		// An attached menu sees each key first.
		if (menu != null && menu.handleKey(code))
		{
			return true;
		}
		else if (code == -5 || code == -42 || code == 13 || code == 10
			|| code == Canvas.KEY_NUM5)
		{
			if (listener == null || listener.onAccountToggle(this))
			{
				setChecked(!checked);
			}

			// Activation keys count as handled even when the listener vetoes the toggle.
			return true;
		}
		else
		{
			return false;
		}
	}

	public final void setListener(AccountListScreen screen)
	{
		listener = screen;
	}

	public final boolean isChecked()
	{
		return checked;
	}

	public final void setChecked(boolean checked)
	{
		this.checked = checked;

		// The parent is repainted only while this box is active.
		if (active)
		{
			parent.repaint();
		}
	}

	public final String getText()
	{
		return text;
	}

	public final void setText(String text)
	{
		this.text = text.toString();

		if (active)
		{
			parent.repaint();
		}
	}

	/**
	 * Repeats the static initializer's report to CalraRel.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("kg");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
