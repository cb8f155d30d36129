/*
 * Applies each received packet on its own thread while keeping arrival order. The constructor
 * takes the next ticket from queued under the shared lock. run waits until applied equals that
 * ticket, applies the packet, then advances applied and wakes all waiters. data[1] selects the
 * packet type, and the payload read by the stream starts at offset 2.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Vector;

import calrarel.CalraRel;

import shm.mobile.shmessenger.Group;
import shm.mobile.shmessenger.Main;
import shm.mobile.shmessenger.Session;

/**
 * Applies one received packet to the screens. Each packet gets its own thread, so the threads
 * take tickets in arrival order and apply their packets in that order.
 */
public final class DispatchThread extends Thread {
	private static final Object lock = new Object();
	private static int queued;
	private static int applied;

	private final byte[] data;
	private final int ticket;

	static {
		CalraRel.classLoaded("DispatchThread");
	}

	DispatchThread(BytesDispatcher dispatcher, byte[] data) {
		this.data = data;
		synchronized (lock) {
			// The ticket is taken when the thread object is built, so order follows construction,
			// not start.
			ticket = queued++;
		}
	}

	public final void run() {
		synchronized (lock) {
			// A loop is needed because notifyAll wakes every waiting thread and only the one
			// holding the next ticket may go on.
			while (applied != ticket) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
				}
			}
		}
		try {
			apply();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Done in finally so a packet that throws still frees the next ticket; otherwise later
			// threads would wait forever.
			synchronized (lock) {
				applied++;
				lock.notifyAll();
			}
		}
	}

	/** Packets that arrive after the session has ended are dropped. */
	private void apply() throws Exception {
		Session session = Main.session;
		AppController app = AppController.instance;
		if (session == null || app == null) {
			return;
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data, 2, data.length - 2));
		switch (data[1]) {
			case Session.GROUPS: {
				Vector groups = new Vector();
				// An int count, then that many pairs of an int id and a UTF name.
				for (int n = in.readInt(); n > 0; n--) {
					groups.addElement(new Group(in.readInt(), in.readUTF()));
				}
				session.groups = groups;
				if (app.openForm instanceof GroupMessageForm) {
					((GroupMessageForm) app.openForm).setGroups(groups);
				}
				break;
			}
			case Session.FILE_URL:
				app.roster.addDownload(in.readUTF(), in.readLong());
				break;
			case Session.TRANSFER_START: {
				int id = in.readInt();
				String name = in.readUTF();
				int size = in.readInt();
				app.showTransfers(false);
				ProgressBar bar = app.transfers.addTransfer(name, size);
				// Each transfer is held by id as the progress bar, the file name, a buffer for the
				// bytes and the expected size.
				session.transfers.put(new Integer(id), new Object[] { bar, name, new ByteArrayOutputStream(), new Integer(size) });
				break;
			}
			case Session.TRANSFER_PART: {
				Integer id = new Integer(in.readInt());
				Object[] t = (Object[]) session.transfers.get(id);
				// A missing entry means the transfer is no longer tracked, so its part is dropped.
				if (t == null) {
					// stopped by the user
					break;
				}
				ProgressBar bar = (ProgressBar) t[0];
				ByteArrayOutputStream got = (ByteArrayOutputStream) t[2];
				int size = ((Integer) t[3]).intValue();
				// Offset 6 skips the 2 header bytes and the 4-byte transfer id read above.
				got.write(data, 6, data.length - 6);
				bar.setValue(got.size());
				// Once the buffer holds at least size bytes, the entry is removed and the file
				// saved; a failed save shows an error naming the file.
				if (got.size() >= size) {
					session.transfers.remove(id);
					app.transfers.updateTransfer(bar);
					try {
						Main.saveFile(null, (String) t[1], new DataInputStream(new ByteArrayInputStream(got.toByteArray())), size);
					} catch (Exception e) {
						e.printStackTrace();
						Painter.showError(Labels.format(AppController.errSendFileMsg, new String[] { (String) t[1] }));
					}
				}
				break;
			}
			case Session.NOTICE:
				app.roster.addNotice(in.readUTF());
				break;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("DispatchThread");
	}

	public static void staticSuperCleaningRoutine() {
		queued = 0;
		applied = 0;
	}
}
