package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import calrarel.CalraRel;

/**
 * The game's MIDlet. Settings: game.host (default localhost) and game.port (default 8110), read from
 * the app property, else the system property of the same name.
 */
public final class TerrainMidlet extends MIDlet {

	static {
		CalraRel.classLoaded("TerrainMidlet");
	}

	public static TerrainMidlet instance;
	/** The logged-in player (PacketHandler, packet 3). */
	public static Rank player;

	private Game game;

	public TerrainMidlet() {
		instance = this;
	}

	static String setting(String name, String fallback) {
		String v = instance == null ? null : instance.getAppProperty(name);
		if (v == null)
			v = System.getProperty(name);
		return v == null ? fallback : v;
	}

	protected final void startApp() {
		if (game == null)
			game = new Game();
		Display.getDisplay(this).setCurrent(game);
		game.start();
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp(boolean unconditional) {
		if (game != null)
			game.stop();
		ConnectionManager.getInstance().disconnect();
		CalraRel.resetClasses();
	}

	final void quit() {
		destroyApp(true);
		notifyDestroyed();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("TerrainMidlet");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
		player = null;
	}
}
