package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The game's Canvas and its loop: it holds the screens, paints the current screen, the menu and the
 * open dialog in that order, and hands keys to the topmost of them.
 */
public final class Game extends Canvas implements Runnable {

	static {
		CalraRel.classLoaded("Game");
	}

	public static final int KEY_SOFT_LEFT = -6;
	public static final int KEY_SOFT_RIGHT = -7;
	public static final int KEY_SELECT = -5;
	public static final int KEY_CLEAR = -8;
	/** Milliseconds per loop tick. */
	public static final int TICK = 50;

	public static Game instance;

	public static Controller mainScreen;
	public static ConnectContext connectScreen;
	public static RoomListScreen roomListScreen;
	public static BoardListScreen boardListScreen;
	public static BoardScreen boardScreen;
	public static GameScreen gameScreen;
	public static CharacterScreen characterScreen;
	public static InboxScreen inboxScreen;
	public static InfoScreen infoScreen;
	public static MessageScreen messageDialog;

	public static Screen current;
	public static Screen activeDialog;
	public static Menu menu;

	public static int screenWidth;
	public static int screenHeight;
	public static int centerX;
	public static int frameCounter;

	private static volatile boolean running;

	Game() {
		instance = this;
		setFullScreenMode(true);
		setSize(getWidth(), getHeight());
		frameCounter = 0;
		current = null;
		activeDialog = null;
		menu = new Menu();
		messageDialog = new MessageScreen();
		mainScreen = new Controller();
		connectScreen = new ConnectContext();
		roomListScreen = new RoomListScreen();
		boardListScreen = new BoardListScreen();
		boardScreen = new BoardScreen();
		gameScreen = new GameScreen();
		characterScreen = new CharacterScreen();
		inboxScreen = new InboxScreen();
		infoScreen = new InfoScreen();
		PacketHandler.getInstance().setListener(new GameListener());
		mainScreen.show();
	}

	private static void setSize(int w, int h) {
		screenWidth = w;
		screenHeight = h;
		centerX = w >> 1;
	}

	protected void sizeChanged(int w, int h) {
		setSize(w, h);
	}

	final void start() {
		if (running)
			return;
		running = true;
		new Thread(this).start();
	}

	final void stop() {
		running = false;
	}

	public final void run() {
		while (running) {
			long t = System.currentTimeMillis();
			try {
				frameCounter++;
				if (current != null)
					current.update();
				if (menu.visible)
					menu.update();
				if (activeDialog != null)
					activeDialog.update();
			} catch (Exception e) {
				e.printStackTrace();
			}
			repaint();
			serviceRepaints();
			long rest = TICK - (System.currentTimeMillis() - t);
			try {
				Thread.sleep(rest > 5 ? rest : 5);
			} catch (InterruptedException e) {
			}
		}
	}

	protected final void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		if (current != null)
			current.paint(g);
		if (menu.visible)
			menu.paint(g);
		Screen d = activeDialog;
		if (d != null)
			d.paint(g);
	}

	/** The screen that gets keys: the open dialog, else the open menu, else the current screen. */
	private static Screen top() {
		if (activeDialog != null)
			return activeDialog;
		return menu.visible ? menu : current;
	}

	protected final void keyPressed(int keyCode) {
		Screen s = top();
		if (s != null)
			s.keyPressed(keyCode);
	}

	/** The Canvas game action of a key, 0 for none. */
	static int gameAction(int keyCode) {
		try {
			return instance.getGameAction(keyCode);
		} catch (IllegalArgumentException e) {
			return 0;
		}
	}

	public static void closeDialogs() {
		activeDialog = null;
	}

	public static void showMessage(String text) {
		showMessage(text, null);
	}

	/** Shows text in the message box; its OK closes the box and runs action (may be null). */
	public static void showMessage(String text, Action action) {
		messageDialog.setMessage(text, new Option("OK", action), null, null);
		activeDialog = messageDialog;
	}

	/** Asks a yes/no question; yes closes the box and runs action, no only closes it. */
	public static void showConfirm(String text, Action action) {
		messageDialog.setMessage(text, new Option("Đồng ý", action), null, new Option("Hủy", null));
		activeDialog = messageDialog;
	}

	/** Collects garbage and tells how much memory is free. */
	public static void startGc() {
		Runtime r = Runtime.getRuntime();
		r.gc();
		showMessage("Bộ nhớ trống: " + (r.freeMemory() >> 10) + "/" + (r.totalMemory() >> 10) + " KB");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Game");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
		mainScreen = null;
		connectScreen = null;
		roomListScreen = null;
		boardListScreen = null;
		boardScreen = null;
		gameScreen = null;
		characterScreen = null;
		inboxScreen = null;
		infoScreen = null;
		messageDialog = null;
		current = null;
		activeDialog = null;
		menu = null;
		screenWidth = 0;
		screenHeight = 0;
		centerX = 0;
		frameCounter = 0;
		running = false;
	}
}
