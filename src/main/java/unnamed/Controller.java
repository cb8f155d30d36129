/*
 * The main screen builds its Engine and connects its three Options to actions that each receive
 * this controller. paint fills the background and places the player's name a third of the way down
 * when TerrainMidlet.player has one. The prompt goes below the name, and Screen.paint draws last,
 * on top.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The main screen: "Menu" opens the main menu, the centre key starts a session, "Thoát" quits.
 */
public final class Controller extends Screen {

	static {
		CalraRel.classLoaded("Controller");
	}

	public Engine engine;

	Controller() {
		engine = new Engine(this);
		firstOption = new Option("Menu", new OpenMenuAction(this));
		secondOption = new Option("Chơi", new StartSessionAction(this));
		thirdOption = new Option("Thoát", new QuitAction(this));
	}

	public final void paint(Graphics g) {
		g.setColor(0x102040);
		g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
		TextRenderer f = TextRenderer.font;
		// Without a player name the prompt is drawn at this height; with one, the prompt moves
		// down by one line.
		int y = Game.screenHeight / 3;
		if (TerrainMidlet.player != null && TerrainMidlet.player.name != null) {
			f.drawString(g, TerrainMidlet.player.name, Game.centerX, y, TextRenderer.CENTER);
			y += f.lineHeight();
		}
		f.drawString(g, "Nhấn Chơi để bắt đầu", Game.centerX, y, TextRenderer.CENTER);
		super.paint(g);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Controller");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
