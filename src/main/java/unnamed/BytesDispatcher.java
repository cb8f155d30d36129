/*
 * Handles incoming byte arrays by starting a new DispatchThread for each one, so receive returns
 * at once without waiting for processing.
 */
package unnamed;

import calrarel.CalraRel;

final class BytesDispatcher implements BytesHandler
{
	static {
		CalraRel.classLoaded("gl");
	}

	BytesDispatcher(Roster iRoster) {
	}

	public final void receive(byte[] data) {
		(new DispatchThread(this, data)).start();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gl");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
