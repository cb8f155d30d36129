/*
 * Animates a decaying level for a progress listener. setLevel stores the level times 100 and wakes
 * the thread, which reports value/100, shrinks the value to 10/12 of itself every 70 ms and waits
 * again once it reaches zero. The factor of 100 keeps integer decay from stopping after one or two
 * steps.
 */
package unnamed;

import calrarel.CalraRel;

final class FlingThread extends Thread {
	private int value;
	private ProgressListener listener;

	static {
		CalraRel.classLoaded("jy");
	}

	public final synchronized void setLevel(ProgressListener listener, int value) {
		this.listener = listener;
		this.value = value * 100;
		notifyAll();
	}

	public final void run() {
		while (true) {
			// Only 0 lies strictly between -1 and 1, so the thread sleeps until setLevel gives it
			// a nonzero value.
			synchronized (this) { if (value < 1 && value > -1) try { wait(); } catch (Exception ok) {} }
			listener.setProgress(value/100);
			// Level 3 gives 300, 250, 208, 173, 144, reported as 3, 2, 2, 1, 1.
			synchronized (this) { value = value * 10 / 12; }
			try { sleep(70); } catch (Exception ok) {}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jy");
	}

	public static void staticSuperCleaningRoutine() {}
}
