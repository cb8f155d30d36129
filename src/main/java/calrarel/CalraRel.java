package calrarel;

import java.io.InputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

// The small runtime every class reports to: it records class keys, and gives the console, record stores and
// resources to the suite's classes.
public final class CalraRel {

	public static PrintStream out = System.out;

	private static final Vector loaded = new Vector();

	/**
	 * Records a class key in load order; a key already recorded keeps its place.
	 */
	public static void classLoaded(String key) {
		synchronized (loaded) {
			if (!loaded.contains(key)) {
				loaded.addElement(key);
			}
		}
	}

	public static RecordStore openRecordStore(String name, boolean create, String key) throws RecordStoreException {
		return RecordStore.openRecordStore(name, create);
	}

	/**
	 * Reads the resource through the application's own class loader: the class the caller passes may come
	 * from a loader that can't see the application's resources.
	 */
	public static InputStream getResourceAsStream(Class cls, String path, String key) {
		return CalraRel.class.getResourceAsStream(path);
	}

	/**
	 * True only for a command the runtime itself added to a screen; it adds none.
	 */
	public static boolean previewCommandAction(CommandListener listener, Command cmd, Displayable displayable) {
		return false;
	}

	/**
	 * The restart path, run when a MIDlet of the suite is destroyed: every recorded class has its statics reset
	 * and its static initializer run again, so a later start in the same VM begins fresh. Keys go in the
	 * reverse of their load order: a class's initializer may read a class loaded before it (the labels).
	 */
	public static void resetClasses() {
		String[] keys;
		synchronized (loaded) {
			keys = new String[loaded.size()];
			loaded.copyInto(keys);
		}
		for (int i = keys.length - 1; i >= 0; i--) {
			ClassManager.cleanClass(keys[i]);
			ClassManager.reinitClass(keys[i]);
		}
	}
}
