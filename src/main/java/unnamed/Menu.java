package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The pop-up menu (Game.menu): a list of Options over the current screen. Up and down move the
 * selection; "Chọn" or the centre key executes the selected option, "Đóng" commits (closes) the menu.
 */
public final class Menu extends Screen {

	static {
		CalraRel.classLoaded("Menu");
	}

	public boolean visible;
	public Vector options = new Vector();
	public int selected;

	Menu() {
		firstOption = new Option("Chọn", new MenuExecuteAction(this));
		thirdOption = new Option("Đóng", new MenuCommitAction(this));
	}

	public final void open(Vector options, int selected) {
		this.options = options;
		this.selected = selected;
		visible = true;
	}

	/** Closes the menu, then runs the selected option's action (which may open the menu again). */
	public final void execute() {
		visible = false;
		if (selected < 0 || selected >= options.size())
			return;
		Option o = (Option) options.elementAt(selected);
		if (o.action != null)
			o.action.run();
	}

	/** Ends the menu without running anything. */
	public final void commit() {
		visible = false;
	}

	protected final void handleKey(int keyCode, int action) {
		int n = options.size();
		if (n == 0)
			return;
		if (action == Canvas.FIRE)
			execute();
		else
			selected = step(selected, n, action);
	}

	public final void paint(Graphics g) {
		TextRenderer f = TextRenderer.font;
		int rowH = f.lineHeight() + 4;
		int n = options.size();
		int w = 60;
		for (int i = 0; i < n; i++) {
			int lw = f.stringWidth(((Option) options.elementAt(i)).label) + 16;
			if (lw > w)
				w = lw;
		}
		int h = n * rowH + 8;
		int y = Game.screenHeight - f.lineHeight() - 2 - h;
		Frame.drawFrame(0, y, w, h, g);
		for (int i = 0; i < n; i++) {
			int ry = y + 4 + i * rowH;
			if (i == selected) {
				g.setColor(0xe0a020);
				g.fillRect(4, ry, w - 8, rowH);
			}
			f.drawString(g, ((Option) options.elementAt(i)).label, 8, ry + 2, TextRenderer.LEFT);
		}
		super.paint(g);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Menu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
