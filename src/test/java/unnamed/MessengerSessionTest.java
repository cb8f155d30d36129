/*
 * Starts a gateway server on free local ports, points the messenger at its TCP port, logs one
 * account in, and then checks the connected session through the UI. The served files and the list
 * file are written to a new temporary folder. That list gives two groups, one file offered by URL
 * and two files sent in parts. The @BeforeClass start leaves one session logged in with both
 * groups loaded. Every test shares that session through the static gw and ac fields and reads what
 * reached the gateway from gw.statuses, gw.groupMessages and gw.received.
 */
package unnamed;

import static unnamed.SoftKeys.choose;
import static unnamed.SoftKeys.waitTop;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import shm.mobile.shmessenger.Account;
import shm.mobile.shmessenger.Main;
import stubs.GatewayServer;
import testhost.Host;

// The messenger connected to the gateway stand-in: status, group message, transfers in parts and
// downloads by URL, driven with soft keys and commands.
public class MessengerSessionTest {
	/**
	 * Negative key codes passed to Host.key for the arrows, select and the two soft keys;
	 * SoftKeys.choose presses -6, -2 and -5 the same way.
	 */
	static final int DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, SOFT_L = -6, SOFT_R = -7;
	/**
	 * Shared by every test and stopped once, in stop, after the class.
	 */
	static GatewayServer gw;
	static AppController ac;

	/**
	 * Binds port 0 so the OS picks a free port, reads its number and releases the socket so the
	 * gateway can bind it afterwards.
	 */
	static int freePort() throws Exception {
		ServerSocket s = new ServerSocket(0);
		int port = s.getLocalPort();
		s.close();
		return port;
	}

	/**
	 * Writes size bytes cycling through a to z, since the byte is 'a' + i % 26. For 1200 bytes the
	 * last index is 1199, and 1199 % 26 = 3 gives 'd'. The tests check only the lengths.
	 */
	static File file(File dir, String name, int size) throws Exception {
		File f = new File(dir, name);
		FileOutputStream out = new FileOutputStream(f);
		for (int i = 0; i < size; i++) {
			out.write('a' + i % 26);
		}
		out.close();
		return f;
	}

	@BeforeClass
	public static void start() throws Exception {
		// createTempFile yields a unique name; deleting that file and making a directory under the
		// same name gives a fresh folder for the served files.
		File dir = File.createTempFile("gateway", "");
		dir.delete();
		dir.mkdirs();
		file(dir, "hello.txt", 300);
		file(dir, "small.bin", 1200);
		file(dir, "big.bin", 40000);
		// Groups 7 Friends and 9 Work are what the login wait and groupMessage expect, hello.txt
		// is the URL offer download finds, and small.bin and big.bin are the two part transfers.
		// At partsize 500 and partdelay 150, big.bin's 40000 bytes take 80 parts, about 12 s, and
		// small.bin's 1200 take 3. That keeps big.bin running while small.bin finishes.
		File list = new File(dir, "list");
		FileWriter w = new FileWriter(list);
		w.write("group 7 Friends\ngroup 9 Work\nurl hello.txt\nparts small.bin\nparts big.bin\npartsize 500\npartdelay 150\n");
		w.close();
		// Only this TCP port reaches the messenger, through gateway.port; the other three free
		// ports go to listeners this class does not use.
		int tcp = freePort();
		gw = GatewayServer.start(list.getPath(), tcp, freePort(), freePort(), freePort());
		// Read by the messenger when it connects, as MessengerTransportsTest shows by changing it
		// between two connects.
		System.setProperty("gateway.port", String.valueOf(tcp));
		Host.start("shm.mobile.shmessenger.Main");
		ac = AppController.instance;
		// Account 0 gets an id and password and its row is checked directly, without the login
		// form, so Connect logs in with it. The gateway keeps its status under "0:ann".
		Account a = (Account) ac.accounts.accounts.elementAt(0);
		a.userId = "ann";
		a.password = "pw";
		a.entry.setChecked(true);
		choose(Labels.get("accCmdConnect"));
		// Login counts as done only once a session exists and holds both groups from the list
		// file, so later tests can rely on the groups being loaded.
		waitTrue("logged in", new Callable() {
			public Object call() {
				return Boolean.valueOf(Main.session != null && Main.session.groups.size() == 2);
			}
		});
	}

	@AfterClass
	public static void stop() {
		gw.stop();
	}

	static Painter p() {
		return BaseWidget.display;
	}

	/**
	 * Fails with the message what unless c returns true within 8 seconds.
	 */
	static void waitTrue(String what, Callable c) throws Exception {
		assertTrue(what, Host.waitFor(c, 8000));
	}



	/**
	 * Presses RIGHT, one tab per press, until tab reports itself active.
	 */
	static void selectTab(Component tab) throws Exception {
		while (!tab.active) {
			Host.key(RIGHT);
		}
	}

	/** The bytes of the file the messenger kept under name, or null. */
	static byte[] keptFile(String name) throws Exception {
		// The second argument, true, creates the store if nothing was kept yet, which gives null.
		// Each record starts with the name as UTF and holds the file's bytes after it, so
		// available() after readUTF is the data length.
		RecordStore store = RecordStore.openRecordStore("files", true);
		try {
			for (RecordEnumeration en = store.enumerateRecords(null, null, false); en.hasNextElement();) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(en.nextRecord()));
				if (in.readUTF().equals(name)) {
					byte[] data = new byte[in.available()];
					in.readFully(data);
					return data;
				}
			}
			return null;
		} finally {
			// Closed in finally so the store is closed even when a record fails to read.
			store.closeRecordStore();
		}
	}

	// onAccountToggle refuses every toggle while connected
	@Test
	public void accountRowsRefuseWhileConnected() throws Exception {
		selectTab(ac.accounts);
		Account a = (Account) ac.accounts.accounts.elementAt(0);
		ac.accounts.setFocused(a.entry);
		// SELECT on the checked row while connected: the box stays checked and no login form is
		// pushed, so the tab panel's screen list stays on top.
		Host.key(SELECT);
		assertTrue(a.entry.isChecked());
		assertSame(ac.screenList, p().top());
	}

	// The eight states; custom adds the text field and busy box, another state removes them; Set
	// sends the status and keeps the custom text; Cancel only closes
	@Test
	public void presenceStatus() throws Exception {
		selectTab(ac.accounts);
		choose(Labels.get("statusTitle"));
		waitTop(PresenceStatusForm.class);
		PresenceStatusForm f = (PresenceStatusForm) p().top();
		// Six RIGHT presses move the choice to custom, which adds the text field and busy box to
		// the one choice row, giving 3 items. The next two states each have 1 item, and LEFT goes
		// back to custom.
		for (int i = 0; i < 6; i++) {
			Host.key(RIGHT);
		}
		assertEquals(3, f.getItemCount());
		Host.key(RIGHT);
		assertEquals(1, f.getItemCount());
		Host.key(RIGHT);
		assertEquals(1, f.getItemCount());
		Host.key(LEFT);
		assertEquals(3, f.getItemCount());
		((TextInputField) f.getItems().elementAt(1)).setText("at lunch");
		((CheckBox) f.getItems().elementAt(2)).setChecked(true);
		choose(Labels.get("settingsSet"));
		// The gateway gets the custom text with " (busy)" appended because the busy box was
		// checked.
		waitTrue("status sent", new Callable() {
			public Object call() {
				return Boolean.valueOf("at lunch (busy)".equals(gw.statuses.get("0:ann")));
			}
		});
		// Settings keep the custom text without the busy suffix, and the reopened form shows it in
		// its field.
		assertEquals("at lunch", Main.settings.get("customStatus"));
		waitTop(TabPanel.class);

		choose(Labels.get("statusTitle"));
		waitTop(PresenceStatusForm.class);
		f = (PresenceStatusForm) p().top();
		for (int i = 0; i < 6; i++) {
			Host.key(RIGHT);
		}
		assertEquals("at lunch", ((TextInputField) f.getItems().elementAt(1)).getText());
		// LEFT leaves custom and SOFT_R cancels, so nothing is sent and the gateway keeps the
		// earlier status.
		Host.key(LEFT);
		Host.key(SOFT_R);
		waitTop(TabPanel.class);
		// A fixed pause, since a send that must not happen cannot be waited for.
		Thread.sleep(300);
		assertEquals("at lunch (busy)", gw.statuses.get("0:ann"));
	}

	// The session's groups as check boxes; Send goes to each checked group; an empty text sends
	// nothing; both commands close the form
	@Test
	public void groupMessage() throws Exception {
		selectTab(ac.accounts);
		choose(Labels.get("grpMsgTitle"));
		waitTop(GroupMessageForm.class);
		GroupMessageForm f = (GroupMessageForm) p().top();
		// Four items: the message field first and the two groups as the last two check boxes,
		// Friends at 2 and Work at 3.
		assertEquals(4, f.getItemCount());
		assertEquals("Friends", ((CheckBox) f.getItems().elementAt(2)).getText());
		((CheckBox) f.getItems().elementAt(3)).setChecked(true);
		((TextInputField) f.getItems().elementAt(0)).setText("hi all");
		choose(Labels.get("imCmdSend"));
		waitTop(TabPanel.class);
		waitTrue("message sent", new Callable() {
			public Object call() {
				// The gateway logs group messages as "id name: text", so only Work got it, and the
				// size of 1 shows Friends got nothing.
				return Boolean.valueOf(gw.groupMessages.contains("9 Work: hi all"));
			}
		});
		assertEquals(1, gw.groupMessages.size());

		choose(Labels.get("grpMsgTitle"));
		waitTop(GroupMessageForm.class);
		f = (GroupMessageForm) p().top();
		((CheckBox) f.getItems().elementAt(2)).setChecked(true);
		choose(Labels.get("imCmdSend"));
		waitTop(TabPanel.class);
		Thread.sleep(300);
		assertEquals(1, gw.groupMessages.size());
	}

	/**
	 * Finds a finished bar by its default command having turned into Remove; returns null while
	 * both bars still run. Every item on the screen is taken as a ProgressBar.
	 */
	static ProgressBar removable(FileTransferScreen t) {
		for (int i = 0; i < t.getItemCount(); i++) {
			ProgressBar b = (ProgressBar) t.getItems().elementAt(i);
			if (b.getDefaultCommand().label.equals(Labels.get("srvCmdRemove"))) {
				return b;
			}
		}
		return null;
	}

	// Parts fill a bar; done turns its command into Remove and keeps the file; Stop asks, tells the
	// gateway and drops the bar; the hide command removes the tab
	@Test
	public void transfers() throws Exception {
		final FileTransferScreen t = ac.transfers;
		waitTrue("two bars", new Callable() {
			public Object call() {
				return Boolean.valueOf(t.getItemCount() == 2);
			}
		});
		// the two transfers run side by side, so the done one is found by its command
		waitTrue("small done", new Callable() {
			public Object call() {
				return Boolean.valueOf(removable(t) != null);
			}
		});
		ProgressBar small = removable(t);
		// The two bars sit at 0 and 1, so XOR with 1 gives the other index: small at 1 gives big
		// at 0, and small at 0 gives big at 1.
		ProgressBar big = (ProgressBar) t.getItems().elementAt(t.getItems().indexOf(small) ^ 1);
		// A done bar's value is the byte count, 1200 for small.bin, and the kept file has the same
		// length.
		assertEquals(1200, small.getValue());
		assertEquals(1200, keptFile("small.bin").length);
		final ProgressBar bigBar = big;
		// big.bin must be part-way, above 0 and below 40000, so Stop acts on a running transfer.
		waitTrue("big filling", new Callable() {
			public Object call() {
				return Boolean.valueOf(bigBar.getValue() > 0 && bigBar.getValue() < 40000);
			}
		});

		selectTab(ac.accounts);
		// Chosen from the accounts tab's menu, the transfers tab becomes active. The test waits on
		// its active flag because the tab panel stays the top layer.
		choose(Labels.get("fileTransfersTitle"));
		waitTrue("transfers shown", new Callable() {
			public Object call() {
				return Boolean.valueOf(t.active);
			}
		});
		t.setFocused(big);
		// SOFT_R on the running bar is Stop, which asks in a ConfirmDialog; SOFT_L answers yes.
		Host.key(SOFT_R);
		waitTop(ConfirmDialog.class);
		Host.key(SOFT_L);
		waitTrue("bar gone", new Callable() {
			public Object call() {
				return Boolean.valueOf(t.getItemCount() == 1);
			}
		});
		// The cancel reaches the gateway's received log on its own schedule, so it is waited for
		// apart from the bar's removal.
		waitTrue("cancel sent", new Callable() {
			public Object call() {
				return Boolean.valueOf(gw.received.toString().indexOf("cancel transfer") >= 0);
			}
		});
		// With big.bin's bar gone, small.bin's moves to index 0.
		assertSame(small, t.getItems().elementAt(0));

		// The hide command on the active transfers tab takes the tab out of the panel.
		choose(Labels.get("imCmdAvatarHide"));
		waitTrue("tab removed", new Callable() {
			public Object call() {
				return Boolean.valueOf(!ac.screenList.containsTab(t));
			}
		});
	}

	// Activating the offered row downloads and keeps the file and tells the user; a failing
	// download shows the error box with the file's name
	@Test
	public void download() throws Exception {
		final Roster r = ac.roster;
		// The list file's URL offer appears as a DownloadHandler row at the top of the roster.
		waitTrue("offered", new Callable() {
			public Object call() {
				return Boolean.valueOf(r.getItemCount() > 0 && r.getItems().elementAt(0) instanceof DownloadHandler);
			}
		});
		selectTab(r);
		r.setFocused((BaseWidget) r.getItems().elementAt(0));
		Host.key(SELECT);
		// A finished download adds a second roster item, a RichTextView naming the file, and keeps
		// its 300 bytes under hello.txt.
		waitTrue("downloaded", new Callable() {
			public Object call() {
				return Boolean.valueOf(r.getItemCount() == 2);
			}
		});
		assertEquals(300, keptFile("hello.txt").length);
		assertTrue(((RichTextView) r.getItems().elementAt(1)).getPlainText().indexOf("hello.txt") >= 0);

		// No server listens on a freshly freed port, so this download fails; its row is the third
		// item.
		r.addDownload("http://localhost:" + freePort() + "/gone.txt", 10);
		r.setFocused((BaseWidget) r.getItems().elementAt(2));
		Host.key(SELECT);
		waitTop(ErrorSound.class);
		// The error box's text is errSendFileMsg formatted with the file name from the URL's last
		// part.
		assertEquals(Labels.format(AppController.errSendFileMsg, new String[] { "gone.txt" }), ((ErrorSound) p().top()).content.getPlainText());
		// SELECT closes the error box, and nothing is kept under the failed name.
		Host.key(SELECT);
		waitTop(TabPanel.class);
		assertNull(keptFile("gone.txt"));
	}
}
