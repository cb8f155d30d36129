/*
 * Frame fills the box dark, then draws two outlines just inside its edge, a light one outside and
 * a darker one within.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Draws the boxes that dialogs, menus and fields sit in.
 */
public final class Frame {

	static {
		CalraRel.classLoaded("Frame");
	}

	public static void drawFrame(int x, int y, int w, int h, Graphics g) {
		g.setColor(0x183060);
		g.fillRect(x, y, w, h);
		g.setColor(0x90b0e0);
		// drawRect covers w pixels when passed w - 1. For w 10, the outer line spans x to x+9 and
		// the inner one x+1 to x+8.
		g.drawRect(x, y, w - 1, h - 1);
		g.setColor(0x0a1830);
		g.drawRect(x + 1, y + 1, w - 3, h - 3);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Frame");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
