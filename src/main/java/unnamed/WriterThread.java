package unnamed;

import calrarel.CalraRel;

import shm.mobile.shmessenger.PacketListener;

// Keeps ChatSocket's line alive: an empty ping frame (240) every interval until shut down. A ping that
// can't be written means the line is lost.
public final class WriterThread extends Thread {
	static int interval = 30000;

	private ChatSocket sock;
	private boolean stopped;

	static {
		CalraRel.classLoaded("WriterThread");
	}

	WriterThread(ChatSocket sock) {
		this.sock = sock;
	}

	public final void shutdown() {
		synchronized (this) {
			stopped = true;
			notifyAll();
		}
	}

	public final void run() {
		try {
			while (true) {
				synchronized (this) {
					if (!stopped) {
						wait(interval);
					}
					if (stopped) {
						return;
					}
				}
				ChatSocket.sendPing(sock, 240, null);
			}
		} catch (Exception ex) {
			if (sock.connected) {
				ChatSocket.closeConnection(sock);
				PacketListener listener = ChatSocket.getListener(sock);
				if (listener != null) {
					listener.onDisconnected();
				}
			}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("WriterThread");
	}

	public static void staticSuperCleaningRoutine() {
		interval = 30000;
	}
}
