package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The game's text: the phone's small font in white, lines wrapped to a width.
 */
public final class TextRenderer {

	static {
		CalraRel.classLoaded("TextRenderer");
	}

	/** Alignments for drawString: x is the left end, the right end or the centre of the text. */
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int CENTER = 2;

	public static TextRenderer font = new TextRenderer();

	private Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public final int lineHeight() {
		return f.getHeight();
	}

	public final int stringWidth(String s) {
		return f.stringWidth(s);
	}

	public final void drawString(Graphics g, String s, int x, int y, int align) {
		if (s == null)
			return;
		g.setFont(f);
		g.setColor(0xffffff);
		int anchor = align == CENTER ? Graphics.HCENTER : align == RIGHT ? Graphics.RIGHT : Graphics.LEFT;
		g.drawString(s, x, y, anchor | Graphics.TOP);
	}

	/** Splits text into lines no wider than width, breaking at spaces (and at '\n'). */
	public final String[] wrap(String text, int width) {
		Vector lines = new Vector();
		int start = 0;
		int n = text.length();
		while (start < n) {
			int end = start;
			int lastSpace = -1;
			while (end < n && text.charAt(end) != '\n') {
				if (text.charAt(end) == ' ')
					lastSpace = end;
				if (f.substringWidth(text, start, end - start + 1) > width && end > start)
					break;
				end++;
			}
			if (end < n && text.charAt(end) != '\n' && lastSpace > start)
				end = lastSpace;
			lines.addElement(text.substring(start, end));
			start = end < n && (text.charAt(end) == ' ' || text.charAt(end) == '\n') ? end + 1 : end;
		}
		String[] out = new String[lines.size()];
		lines.copyInto(out);
		return out;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("TextRenderer");
		font = new TextRenderer();
	}

	public static void staticSuperCleaningRoutine() {
		font = null;
	}
}
