/*
 * Reads frames from a chat socket in a loop until shutdown is called or a read throws. shutdown
 * only sets a flag, so the loop ends after the current readFrame returns.
 */
package unnamed;

import calrarel.CalraRel;

final class ReaderThread extends Thread {
	private boolean stopped;
	private ChatSocket sock;

	static {
		CalraRel.classLoaded("jz");
	}
	
	ReaderThread(ChatSocket sock) { this.sock = sock; stopped = false; }
	
	public final void shutdown() { stopped = true; }

	public final void run() {
		try {
			while (!stopped) ChatSocket.readFrame(sock);
		} catch (Exception ex) { 
			// On an exception the socket is closed and the listener told of the disconnect only
			// while the socket still counts as connected.
			if (sock.connected) {
				ChatSocket.closeConnection(sock);
				if (ChatSocket.getListener(sock) != null) ChatSocket.getListener(sock).onDisconnected();
			}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jz");
	}

	public static void staticSuperCleaningRoutine() {}
}
