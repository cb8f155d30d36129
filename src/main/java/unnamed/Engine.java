package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * What the main screen's choices reach: the session start, the saved account, the main menu and
 * quitting. mapIndex and mode are the map and play mode of the board joined last (PacketHandler, packet 8).
 */
public final class Engine {

	static {
		CalraRel.classLoaded("Engine");
	}

	public static byte mapIndex;
	public static byte mode;

	private Controller controller;

	Engine(Controller controller) {
		this.controller = controller;
	}

	/** Opens the connect screen with what was typed there last. */
	public final void startSession() {
		Game.connectScreen.show();
	}

	/** Opens the connect screen with the account saved on the phone. */
	public static void load(Engine engine) {
		Game.connectScreen.refresh();
		engine.startSession();
	}

	public static void openMenu(Engine engine) {
		Vector v = new Vector();
		v.addElement(new Option("Chơi", new StartSessionAction(engine.controller)));
		v.addElement(new Option("Tài khoản đã lưu", new LoadAction(engine.controller)));
		v.addElement(Game.connectScreen.settings.tutorial());
		v.addElement(new Option("Thoát", new QuitAction(engine.controller)));
		Game.menu.open(v, 0);
	}

	/** Ends the MIDlet. */
	public final void quit() {
		TerrainMidlet.instance.quit();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Engine");
	}

	public static void staticSuperCleaningRoutine() {
		mapIndex = 0;
		mode = 0;
	}
}
