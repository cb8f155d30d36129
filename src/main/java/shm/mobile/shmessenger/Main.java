package shm.mobile.shmessenger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import unnamed.AppController;
import unnamed.Labels;
import unnamed.MultiTapInput;
import unnamed.Painter;
import unnamed.RecordStorage;

import calrarel.CalraRel;

/**
 * The messenger MIDlet. The first start loads the labels and the settings and builds the
 * screens; destroyApp keeps the accounts and settings and resets the classes for a later start.
 */
public final class Main extends MIDlet {
	/** Settings and accounts, string to string, kept in the record store SETTINGS_STORE. */
	public static Hashtable settings;
	/** The open connection, or null. */
	public static Session session;

	static final String SETTINGS_STORE = "settings";
	/** Received files: each record is the UTF name followed by the file's bytes. */
	static final String FILES_STORE = "files";

	private static Main instance;
	private static Painter painter;

	static {
		CalraRel.classLoaded("shm.mobile.shmessenger.Main");
	}

	protected final void startApp() {
		if (painter != null) {
			return;
		}
		instance = this;
		try {
			Labels.load(CalraRel.getResourceAsStream(Main.class, "/shm/mobile/shmessenger/res/labels", "shm.mobile.shmessenger.Main"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		settings = RecordStorage.loadStore(SETTINGS_STORE);
		MultiTapInput.startTimers();
		painter = new Painter(this);
		new AppController(painter);
		painter.setRoot(AppController.instance.screenList);
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp(boolean unconditional) {
		if (session != null) {
			session.disconnect();
		}
		if (AppController.instance != null) {
			AppController.instance.accounts.store();
		}
		RecordStorage.saveStore(SETTINGS_STORE, settings);
		CalraRel.resetClasses();
	}

	/** Exit command: keeps the state and ends the MIDlet. */
	public static void exit() {
		Main m = instance;
		m.destroyApp(true);
		m.notifyDestroyed();
	}

	/** The MIDlet's app property, else the system property of that name, else def. */
	public static String getSetting(String name, String def) {
		String v = instance == null ? null : instance.getAppProperty(name);
		if (v == null) {
			v = System.getProperty(name);
		}
		return v == null ? def : v;
	}

	/** The id of the screen the user is on (AppController.SCREEN_*). */
	public static int getScreenId() {
		return AppController.instance.getScreenId();
	}

	public static void refreshScreen() {
		AppController.instance.screenList.repaint();
	}

	/**
	 * Keeps a received file in the record store FILES_STORE, where the user finds it again by
	 * name; a record of the same name is replaced. Reads exactly size bytes from in. folder is
	 * unused: the store has no folders.
	 */
	public static void saveFile(String folder, String name, DataInputStream in, int size) throws IOException {
		byte[] data = new byte[size];
		in.readFully(data);
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buf);
		out.writeUTF(name);
		out.write(data);
		byte[] rec = buf.toByteArray();
		try {
			RecordStore store = CalraRel.openRecordStore(FILES_STORE, true, "shm.mobile.shmessenger.Main");
			try {
				int found = findFile(store, name);
				if (found > 0) {
					store.setRecord(found, rec, 0, rec.length);
				} else {
					store.addRecord(rec, 0, rec.length);
				}
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
	}

	/** The id of the record that holds the file name, or 0. */
	static int findFile(RecordStore store, String name) throws Exception {
		RecordEnumeration en = store.enumerateRecords(null, null, false);
		while (en.hasNextElement()) {
			int id = en.nextRecordId();
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
			if (in.readUTF().equals(name)) {
				return id;
			}
		}
		return 0;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("shm.mobile.shmessenger.Main");
	}

	public static void staticSuperCleaningRoutine() {
		settings = null;
		session = null;
		instance = null;
		painter = null;
	}
}
