package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A game screen (or dialog, or the menu): three soft-key options drawn in the bar at the bottom, the
 * settings it carries (the connect screen's is what the user entered), one loop tick and the keys.
 * The left soft key runs firstOption, the centre key secondOption, the right soft key thirdOption; a
 * screen that has no option for a key, and every other key, gets it in handleKey.
 */
public class Screen {

	static {
		CalraRel.classLoaded("Screen");
	}

	public Option firstOption;
	public Option secondOption;
	public Option thirdOption;
	public Config settings;

	/** Draws the soft-key bar; screens draw their content first and then call super.paint. */
	public void paint(Graphics g) {
		if (firstOption == null && secondOption == null && thirdOption == null)
			return;
		TextRenderer f = TextRenderer.font;
		int h = f.lineHeight() + 2;
		int y = Game.screenHeight - h;
		g.setColor(0x203050);
		g.fillRect(0, y, Game.screenWidth, h);
		if (firstOption != null)
			f.drawString(g, firstOption.label, 2, y + 1, TextRenderer.LEFT);
		if (secondOption != null)
			f.drawString(g, secondOption.label, Game.centerX, y + 1, TextRenderer.CENTER);
		if (thirdOption != null)
			f.drawString(g, thirdOption.label, Game.screenWidth - 2, y + 1, TextRenderer.RIGHT);
	}

	/** One tick of the game loop. */
	public void update() {
	}

	/** Makes this the current screen. */
	public void show() {
		Game.current = this;
	}

	public void keyPressed(int keyCode) {
		Option o = null;
		if (keyCode == Game.KEY_SOFT_LEFT)
			o = firstOption;
		else if (keyCode == Game.KEY_SOFT_RIGHT)
			o = thirdOption;
		else if (keyCode == Game.KEY_SELECT)
			o = secondOption;
		if (o == null) {
			handleKey(keyCode, Game.gameAction(keyCode));
			return;
		}
		// a dialog closes when one of its options is chosen, before the option's action runs
		if (Game.activeDialog == this)
			Game.closeDialogs();
		if (o.action != null)
			o.action.run();
	}

	/** A key that no option took; action is the Canvas game action of the key (0 if none). */
	protected void handleKey(int keyCode, int action) {
	}

	/** The row a list of n rows selects after an UP or DOWN key; it wraps around. An empty list keeps it. */
	static int step(int selected, int n, int action) {
		if (n == 0)
			return selected;
		if (action == Canvas.UP)
			return (selected + n - 1) % n;
		if (action == Canvas.DOWN)
			return (selected + 1) % n;
		return selected;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Screen");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
