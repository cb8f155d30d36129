/*
 * A text input field that shows every character as an asterisk, apart from the character at the
 * cursor while one is pending. Submitting opens the input box in password mode. paint draws the
 * label, the background box, the masked text and the cursor, scrolling the masked text sideways so
 * the cursor stays inside the field.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

public final class PasswordField extends TextInputField {
	/**
	 * The input mode passed to the input box.
	 */
	private int mode = TextField.PASSWORD;

	static {
		CalraRel.classLoaded("ka");
	}

	public PasswordField(Component owner, String label) { super(owner, label); mode = TextField.PASSWORD; }
	public PasswordField(Component owner) { super(owner); mode = TextField.PASSWORD; }
	
	/**
	 * A null label becomes an empty title for the input box.
	 */
	final void submit() { TextInputBox.show(this, label == null ? "" : label, getText(), mode); }

	protected final void paint(Graphics g, boolean focused) {
		if (visible == false) return;

		/* paint clipped field */
		g.clipRect(x+2, y, width-4, height);

		// The content area is inset by 4 pixels plus the gap on each side.
		int x = this.x + 4 + this.gapX, y = this.y + 4 + this.gapY, w = width - 2*(4 + gapX), h = height - 2*(4 + gapY);
		// The label is drawn only when focused, but its line of space is reserved either way.
		if (label != null) {
			if (focused) {
				g.setColor(Colors.labelColor);
				g.setFont(plainFont);
				g.drawString(label, this.x + 4, this.y + 3, Graphics.TOP | Graphics.LEFT);
			}
			y += plainFont.getHeight();
			h -= plainFont.getHeight();
		}

		Painter.drawBox(g, Colors.fieldBackground, this.x + 4, y - gapY, width - 8, h + 2*gapY);
		
		g.setFont(boldFont);
		g.setColor(Colors.textColor);
		char[] charz = new char[buffer.length()];
		for (int i=0;i<charz.length;i++) { 
			charz[i] = '*';
			// A nonzero pending character reveals the real character at the cursor while it is
			// being entered.
			if (i == cursorPos && pendingChar != 0) charz[i] = buffer.charAt(cursorPos);
		}

		/* scroll the text so the cursor stays inside the field */
		int cX;
		// Cursor past the right edge: scroll left by the overflow. With x 10, w 100, text width
		// 120 to the cursor, offset 0 and no pending character, cX is 130, the offset becomes -20
		// and cX becomes 110.
		if ((cX = x + boldFont.charsWidth(charz, 0, cursorPos) + scrollOffset) + boldFont.charWidth(pendingChar) > x + w) {
			scrollOffset -= (cX - x) - w + boldFont.charWidth(pendingChar);
			cX = x + boldFont.charsWidth(charz, 0, cursorPos) + scrollOffset;
		} else if (cX < x) {
			scrollOffset += x - cX;
			cX = x + boldFont.charsWidth(charz, 0, cursorPos) + scrollOffset;
		}
		if (cursorVisible) {
			g.setColor(Colors.cursorColor);
			g.drawLine(cX, y, cX, y + boldFont.getHeight());
		}

		/* force clip */
		g.clipRect(x, this.y, w, height);
		// Drawn at x plus the scroll offset under the narrowed clip, so characters scrolled out of
		// view are hidden.
		g.drawString(new String(charz), x + scrollOffset, y, Graphics.TOP | Graphics.LEFT);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ka");
	}

	public static void staticSuperCleaningRoutine() {}
}
