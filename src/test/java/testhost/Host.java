package testhost;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

// Starts a MIDlet of the suite in MicroEmulator, headless and in this JVM, and hands it a user's input.
public final class Host {

	private static String started;

	public static synchronized void start(String midletClass) throws Exception {
		if (midletClass.equals(started)) {
			return;
		}
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--appclassloader", "system", midletClass });
		started = midletClass;
		waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(current() != null);
			}
		}, 10000);
	}

	/** Ends the running MIDlet as the host does and starts it again in the same host (and record stores). */
	public static void restart() throws Exception {
		MIDletBridge.getMIDletAccess().destroyApp(true);
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
	}

	public static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	public static Displayable current() {
		try {
			return display().getCurrent();
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Presses and releases a key, and returns once the host's event thread has handled both. */
	public static void key(int keyCode) throws Exception {
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
		final CountDownLatch done = new CountDownLatch(1);
		display().getDisplay().callSerially(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		done.await(5, TimeUnit.SECONDS);
		Thread.sleep(50); // a tick of the MIDlet's own loops
	}

	public static void press(int x, int y) {
		display().pointerPressed(x, y);
	}

	public static void drag(int x, int y) {
		display().pointerDragged(x, y);
	}

	public static void release(int x, int y) {
		display().pointerReleased(x, y);
	}

	/** Chooses the current Displayable's command with this label, as the device's soft button does. */
	public static void command(String label) throws Exception {
		java.util.Vector v = display().getCurrentUI().getCommandsUI();
		for (int i = 0; i < v.size(); i++) {
			javax.microedition.lcdui.Command c = ((org.microemu.device.ui.CommandUI) v.elementAt(i)).getCommand();
			if (c.getLabel().equals(label)) {
				display().commandAction(c, current());
				Thread.sleep(50);
				return;
			}
		}
		throw new IllegalArgumentException("no command " + label);
	}

	/** Waits until cond is true; false when ms pass first. */
	public static boolean waitFor(Callable cond, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (!Boolean.TRUE.equals(cond.call())) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(20);
		}
		return true;
	}
}
