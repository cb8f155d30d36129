/*
 * Drives the game MIDlet through Host key presses against a GameServer started from a short
 * script, and checks the game's static state after each step. startGame runs once per class: it
 * writes the script to a temporary file, starts the server on a port it picks, publishes that port
 * as the game.port property and starts the MIDlet. backToMain runs before every test and drops any
 * connection, closes dialogs, hides the menu and shows the main screen, so each test begins from
 * the main screen with no session. openConnectScreen is the shared path into a filled connect
 * screen for the login and ping tests.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.GameDialogs.dialogText;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.GameServer;
import testhost.Host;

/** The game's start, main screen, menu, connect and login, messages, tutorial and ping. */
public class GameCoreTest {

	/**
	 * Key codes handed to the display: the two soft keys, the centre key and two arrows are
	 * negative codes, while type sends letters and digits as their own char values.
	 */
	static final int SOFT_L = -6, SOFT_R = -7, SELECT = -5, UP = -1, DOWN = -2;
	/**
	 * The port the GameServer chose; openConnectScreen compares the connect target with it, and
	 * the timeout test puts game.port back to it when done.
	 */
	static int port;

	@BeforeClass
	public static void startGame() throws Exception {
		// The script's one packet, type 42 with byte 7 and long 123456789012, is what
		// pingIsAnsweredWithTheSameCodeAndTime expects the client to echo back.
		File script = File.createTempFile("game", ".txt");
		script.deleteOnExit();
		FileOutputStream out = new FileOutputStream(script);
		out.write("# the server's ping\n42 b:7 l:123456789012\n".getBytes("UTF-8"));
		out.close();
		// Port 0 lets the server choose a free port, which start returns.
		port = GameServer.start(0, script.getPath());
		// Set before the MIDlet starts, so the connect screen's reload row finds this port as its
		// target.
		System.setProperty("game.port", String.valueOf(port));
		Host.start("unnamed.TerrainMidlet");
	}

	@Before
	public void backToMain() throws Exception {
		// Disconnecting first keeps a session left by an earlier test from carrying over into this
		// one; then the dialogs, the menu and the screen are reset.
		ConnectionManager.getInstance().disconnect();
		Game.closeDialogs();
		Game.menu.visible = false;
		Game.mainScreen.show();
	}

	/**
	 * Fails with what as the message when c has not become true within ms.
	 */
	static void waitUntil(String what, long ms, Callable c) throws Exception {
		assertTrue(what, Host.waitFor(c, ms));
	}

	/**
	 * One Host.key per character, so each letter reaches the focused field as its own key code and
	 * waits for the event thread.
	 */
	static void type(String s) throws Exception {
		for (int i = 0; i < s.length(); i++)
			Host.key(s.charAt(i));
	}

	/** Main screen -> connect screen (centre key), re-read the server setting (o), type name and password. */
	static void openConnectScreen(String name, String password) throws Exception {
		// From the main screen the centre key must land on the connect screen; the assertion stops
		// the test here if it did not.
		Host.key(SELECT);
		assertSame(Game.connectScreen, Game.current);
		Host.key(SELECT); // the connect screen's menu; first row: "Nạp lại"
		// SOFT_L runs the highlighted first row, so the target is read again from game.port.
		Host.key(SOFT_L);
		ConnectContext c = Game.connectScreen;
		assertEquals("localhost:" + port, c.target);
		// Each KEY_CLEAR press removes one character; the loop runs until the id is empty because
		// the field may still hold text from an earlier test.
		while (c.credentials.id.length() > 0)
			Host.key(Game.KEY_CLEAR);
		type(name);
		// DOWN moves focus to the password field, whose text lives in settings; UP moves focus
		// back to the id before the checks.
		Host.key(DOWN);
		while (c.settings.getValue().length() > 0)
			Host.key(Game.KEY_CLEAR);
		type(password);
		Host.key(UP);
		assertEquals(name, c.credentials.id);
		assertEquals(password, c.settings.getValue());
	}

	@Test
	public void mainScreenMenuAndSession() throws Exception {
		// The MIDlet's current Displayable must be the Game instance before any key is sent.
		assertTrue(Host.current() instanceof Game);
		Host.key(SOFT_L); // Menu
		assertTrue(Game.menu.visible);
		// The main menu has four rows, numbered from 0: two DOWNs from row 0 reach 2 and one UP
		// goes back to 1.
		assertEquals(4, Game.menu.options.size());
		Host.key(DOWN);
		Host.key(DOWN);
		assertEquals(2, Game.menu.selected);
		Host.key(UP);
		assertEquals(1, Game.menu.selected);
		Host.key(SOFT_R); // commit: closes, runs nothing
		assertFalse(Game.menu.visible);
		assertSame(Game.mainScreen, Game.current);

		Host.key(SOFT_L);
		Host.key(SOFT_L); // execute "Chơi": start session
		assertFalse(Game.menu.visible);
		assertSame(Game.connectScreen, Game.current);

		// save an account (m), change the fields, then the main menu's saved account (load) brings it back
		Host.key(SOFT_R);
		openConnectScreen("luu", "pass1");
		// Opens the connect screen's menu and moves to its second row before running it.
		Host.key(SELECT);
		Host.key(DOWN);
		Host.key(SOFT_L); // "Lưu"
		assertEquals("Đã lưu tài khoản", dialogText());
		// Closes the confirmation; focus is back on the id field, so typing makes the id "luuxyz",
		// which the later load must overwrite.
		Host.key(SOFT_L);
		type("xyz");
		Host.key(SOFT_R); // back (n)
		assertSame(Game.mainScreen, Game.current);
		// Main menu, second row: the saved account; it must bring back "luu" and "pass1" on the
		// connect screen.
		Host.key(SOFT_L);
		Host.key(DOWN);
		Host.key(SELECT); // the centre key executes too
		assertSame(Game.connectScreen, Game.current);
		assertEquals("luu", Game.connectScreen.credentials.id);
		assertEquals("pass1", Game.connectScreen.settings.getValue());
	}

	/** Quit ends the MIDlet: run in a child VM whose emulator exits when the MIDlet is destroyed. */
	@Test
	public void quitEndsTheMidlet() throws Exception {
		// The child runs the same java binary with this test's class path, so QuitChild loads the
		// same MIDlet and Host classes.
		ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), QuitChild.class.getName());
		pb.redirectErrorStream(true);
		// The child's output goes to a temporary file rather than a pipe the parent would have to
		// drain.
		pb.redirectOutput(File.createTempFile("quit", ".log"));
		Process p = pb.start();
		// Exit status 0 means the emulator ended the VM after the quit; if it keeps running,
		// QuitChild ends it with status 3 after 20 s.
		assertTrue("the child VM ended", p.waitFor(60, java.util.concurrent.TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
	}

	public static class QuitChild {
		public static void main(String[] args) throws Exception {
			// Unlike Host.start, this call passes --quit and does not record the started class.
			org.microemu.app.Headless.main(new String[] { "--appclassloader", "system", "--quit", "unnamed.TerrainMidlet" });
			// The result is not checked; if the Game screen never appears, the key presses below
			// fail and the child ends with a nonzero status.
			Host.waitFor(new Callable() {
				public Object call() {
					return Boolean.valueOf(Host.current() instanceof Game);
				}
			}, 20000);
			Host.key(SOFT_L);
			Host.key(UP); // the last row: "Thoát"
			Host.key(SOFT_L);
			// When the quit works the VM ends before this sleep is over, so System.exit below is
			// never reached.
			Thread.sleep(20000);
			System.exit(3); // still running: the MIDlet did not end
		}
	}

	@Test
	public void connectAndLogIn() throws Exception {
		openConnectScreen("anh", "1234");
		Host.key(SOFT_L); // ConnectAction
		// Login counts as done once the info screen is the active dialog.
		waitUntil("logged in", 5000, new Callable() {
			public Object call() {
				return Boolean.valueOf(Game.activeDialog == Game.infoScreen);
			}
		});
		assertFalse(ConnectContext.connecting);
		// The expected id is the name's String hashCode masked to its low 15 bits, so it lies
		// between 0 and 32767.
		assertEquals("anh".hashCode() & 0x7fff, TerrainMidlet.player.id);
		assertEquals(1300, TerrainMidlet.player.money);
		assertEquals(3, TerrainMidlet.player.stats.first); // 300 points: levels 1 and 2 paid
		// Item, weapon and expiry values below are those the server's login replies carry for this
		// account.
		assertEquals(3, ItemShop.getItem(2).quantity);
		assertEquals(20, ItemShop.getItem(2).power);
		assertEquals(1, Weapons.levels[3]);
		assertEquals(3600000, Weapons.expiry[3]);
		assertEquals("Chào anh!", InfoScreen.notice);
		assertEquals("Máy chủ thử nghiệm", InfoScreen.detail);
	}

	@Test
	public void pingIsAnsweredWithTheSameCodeAndTime() throws Exception {
		// Any login opens the connection; the script's type-42 packet then reaches the client.
		openConnectScreen("ping", "1234");
		Host.key(SOFT_L);
		// Waits up to 5 s for the client's type-42 packet; its bytes are then read as a byte and a
		// long, which must be 7 and 123456789012.
		byte[] reply = GameServer.waitFor(42, 5000);
		assertNotNull(reply);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(reply));
		assertEquals(7, in.readByte());
		assertEquals(123456789012L, in.readLong());
		// The server's log line shows it parsed the same two fields from the reply.
		assertTrue(GameServer.output().contains("ping reply b:7 l:123456789012"));
	}

	@Test
	public void loginRefusedCancelledAndTimedOut() throws Exception {
		// refused: the reason is shown, the connection dropped without a lost-connection report
		openConnectScreen("anh", "12");
		// Password "12" is refused; the wait ends when the message dialog shows the reason.
		Host.key(SOFT_L);
		waitUntil("refused", 5000, new Callable() {
			public Object call() throws Exception {
				return Boolean.valueOf(Game.activeDialog == Game.messageDialog && dialogText().equals("Sai mật khẩu"));
			}
		});
		// By the time the reason shows, the connection is already dropped.
		assertNull(ConnectionManager.getInstance().connection);
		// After 300 ms the dialog must still hold the reason, so no lost-connection message
		// replaced it.
		Thread.sleep(300);
		assertEquals("Sai mật khẩu", dialogText());
		Host.key(SOFT_L);
		assertNull(Game.activeDialog);

		// a server that never answers: cancel (n) ends the attempt quietly; else ConnectTimeout ends it after 15 s
		ServerSocket silent = new ServerSocket(0);
		// The accepted sockets stay open so the client sees no close; the finally block closes
		// them.
		Socket[] held = new Socket[2];
		try {
			// Points the reload at the silent socket; then SOFT_R goes to the main screen, SELECT
			// to the connect screen and SELECT again to its menu.
			System.setProperty("game.port", String.valueOf(silent.getLocalPort()));
			Host.key(SOFT_R);
			Host.key(SELECT);
			Host.key(SELECT);
			Host.key(SOFT_L); // o: the new port
			Host.key(SOFT_L); // ConnectAction
			// accept returns only once the client has connected, so the connecting flag and the
			// wait dialog can be checked right after.
			held[0] = silent.accept();
			assertTrue(ConnectContext.connecting);
			assertEquals("Xin chờ..", dialogText());
			Host.key(SOFT_L); // closes "Xin chờ.."
			Host.key(SOFT_R); // n
			assertFalse(ConnectContext.connecting);
			assertSame(Game.mainScreen, Game.current);
			assertNull(ConnectionManager.getInstance().connection);

			// Second attempt at the same silent port, which the connect screen still targets after
			// the cancel.
			Host.key(SELECT);
			Host.key(SOFT_L);
			held[1] = silent.accept();
			// Timing starts at accept; with the 15 s timeout, more than 13 s must pass before the
			// lost-connection dialog.
			long t0 = System.currentTimeMillis();
			waitUntil("timed out", 20000, new Callable() {
				public Object call() throws Exception {
					return Boolean.valueOf(Game.activeDialog == Game.messageDialog && dialogText().startsWith("Mất kết nối"));
				}
			});
			assertTrue(System.currentTimeMillis() - t0 > 13000);
			// Waited for on its own, since the mark can be set after the dialog appears.
			waitUntil("ConnectTimeout's mark", 2000, new Callable() {
				public Object call() {
					return Boolean.valueOf(NetClient.timedOut);
				}
			});
			assertFalse(ConnectContext.connecting);
			Host.key(SOFT_L); // OK: BackToBoardListAction goes back to the main screen (no board list)
			assertSame(Game.mainScreen, Game.current);
		} finally {
			// Restores the script server's port even when an assertion above failed, so later
			// tests still reach it.
			System.setProperty("game.port", String.valueOf(port));
			for (int i = 0; i < held.length; i++)
				if (held[i] != null)
					held[i].close();
			silent.close();
		}
	}

	@Test
	public void messageConfirmAndClose() throws Exception {
		// A one-element array lets the anonymous Action change a count that the test reads.
		final int[] runs = new int[1];
		Action count = new Action() {
			public void run() {
				runs[0]++;
			}
		};
		Game.showConfirm("Chắc chưa?", count);
		assertSame(Game.messageDialog, Game.activeDialog);
		assertEquals("Đồng ý", Game.messageDialog.firstOption.label);
		Host.key(SOFT_R); // no: closes, runs nothing
		assertNull(Game.activeDialog);
		assertEquals(0, runs[0]);
		Game.showConfirm("Chắc chưa?", count);
		Host.key(DOWN); // other keys leave the box open
		assertSame(Game.messageDialog, Game.activeDialog);
		// SOFT_L confirms: the box closes and the action runs once.
		Host.key(SOFT_L);
		assertNull(Game.activeDialog);
		assertEquals(1, runs[0]);
		// showMessage with an action runs it on OK as well, raising the count to 2.
		Game.showMessage("Xong", count);
		Host.key(SOFT_L);
		assertEquals(2, runs[0]);
		// Without an action; closeDialogs clears it and leaves the main screen current.
		Game.showMessage("Xong");
		Game.closeDialogs();
		assertNull(Game.activeDialog);
		assertSame(Game.mainScreen, Game.current);
	}

	@Test
	public void tutorialOkSetsResetFlag() throws Exception {
		// Starting from 0 shows that the OK press, not the showing of the tutorial, sets the flag
		// to 1.
		Config.resetFlag = 0;
		Host.key(SOFT_L);
		Host.key(DOWN);
		Host.key(DOWN); // "Hướng dẫn"
		Host.key(SOFT_L);
		assertTrue(dialogText().startsWith("Dùng các phím mũi tên"));
		assertEquals(0, Config.resetFlag);
		Host.key(SOFT_L);
		assertEquals(1, Config.resetFlag);
		assertNull(Game.activeDialog);
	}

	@Test
	public void connectMenuMemory() throws Exception {
		// Opens the connect screen and its menu; UP from the first row wraps to the last.
		Host.key(SELECT);
		Host.key(SELECT);
		Host.key(UP); // the last row: memory (l)
		Host.key(SOFT_L);
		// Only the start of the text is compared, since the free-memory figure after it changes
		// from run to run.
		assertTrue(dialogText().startsWith("Bộ nhớ trống: "));
	}
}
