package shm.mobile.shmessenger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.AppController;
import unnamed.BytesHandler;
import unnamed.ChatSocket;
import unnamed.HttpChannel;
import unnamed.Labels;
import unnamed.Painter;
import unnamed.ProgressBar;
import unnamed.ProtocolConnection;

import calrarel.CalraRel;

/**
 * The connection to the gateway: logs the checked accounts in, sends what the forms ask for and
 * hands every received packet to the BytesHandler, whose DispatchThread applies it. run() connects,
 * so the connect waits in a thread of its own.
 */
public final class Session implements PacketListener, Runnable {
	// client -> gateway
	public static final int LOGIN = 1, STATUS = 2, GROUP_MESSAGE = 3, CANCEL_TRANSFER = 4, LOGOUT = 5;
	// gateway -> client
	public static final int GROUPS = 16, FILE_URL = 17, TRANSFER_START = 18, TRANSFER_PART = 19, NOTICE = 20;

	private ProtocolConnection conn;
	private final BytesHandler handler;
	private final Vector accounts;

	/** The groups of the last groups packet. */
	public Vector groups = new Vector();
	/** Transfer id (Integer) to { ProgressBar, String name, ByteArrayOutputStream received, Integer size }. */
	public final Hashtable transfers = new Hashtable();

	static {
		CalraRel.classLoaded("shm.mobile.shmessenger.Session");
	}

	public Session(BytesHandler handler, Vector accounts) {
		this.handler = handler;
		this.accounts = accounts;
	}

	public final void run() {
		try {
			String host = Main.getSetting("gateway.host", "localhost");
			if ("true".equals(Main.getSetting("gateway.http", "false"))) {
				int port = Integer.parseInt(Main.getSetting("gateway.port", "8102"));
				HttpChannel http = new HttpChannel();
				conn = http;
				http.connect(host + ":" + port, port, this, null, 0);
			} else {
				int port = Integer.parseInt(Main.getSetting("gateway.port", "8101"));
				String proxy = Main.getSetting("gateway.proxy", "localhost:8103");
				int colon = proxy.lastIndexOf(':');
				ChatSocket socket = new ChatSocket();
				conn = socket;
				socket.connect(host, port, this, proxy.substring(0, colon), Integer.parseInt(proxy.substring(colon + 1)));
			}
			for (int i = 0; i < accounts.size(); i++) {
				Account a = (Account) accounts.elementAt(i);
				if (a.entry.isChecked()) {
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					DataOutputStream out = new DataOutputStream(buf);
					out.writeByte(a.type);
					out.writeUTF(a.userId);
					out.writeUTF(a.password);
					out.writeBoolean(a.invisible);
					send(LOGIN, buf.toByteArray());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// over HTTP, onDisconnected has already told the user
			if (Main.session == this) {
				Main.session = null;
				Painter.showError(Labels.get("errConnect"));
			}
			AppController.instance.accounts.updateCommands();
		}
	}

	public final void setStatus(String status, boolean busyIcon) {
		try {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(buf);
			out.writeUTF(status);
			out.writeBoolean(busyIcon);
			send(STATUS, buf.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void sendGroupMessage(int groupId, String text, String groupName) {
		try {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(buf);
			out.writeInt(groupId);
			out.writeUTF(text);
			out.writeUTF(groupName);
			send(GROUP_MESSAGE, buf.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Tells the gateway to stop the transfer shown by bar, and forgets it. */
	public final void cancelTransfer(ProgressBar bar) throws IOException {
		for (Enumeration e = transfers.keys(); e.hasMoreElements();) {
			Integer id = (Integer) e.nextElement();
			if (((Object[]) transfers.get(id))[0] == bar) {
				transfers.remove(id);
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(buf);
				out.writeInt(id.intValue());
				send(CANCEL_TRANSFER, buf.toByteArray());
				return;
			}
		}
	}

	public final void onFileDownloaded(String name) {
		AppController.instance.roster.addNotice(Labels.format(Labels.get("fileDownloadedMsg"), new String[] { name }));
	}

	/** Logs out and closes the connection; no disconnect notice follows. */
	public final void disconnect() {
		if (Main.session == this) {
			Main.session = null;
		}
		if (conn != null) {
			send(LOGOUT, new byte[0]);
			conn.disconnect();
		}
	}

	public final void onPacket(byte[] data, int length) {
		byte[] copy = new byte[length];
		System.arraycopy(data, 0, copy, 0, length);
		handler.receive(copy);
	}

	public final void onDisconnected() {
		if (Main.session == this) {
			Main.session = null;
			Painter.showError(Labels.get("errDisconnected"));
			AppController.instance.accounts.updateCommands();
		}
	}

	/** Sends once the key exchange has given the connection its key (waits up to 15 s for it). */
	private void send(int type, byte[] payload) {
		synchronized (conn.keyLock) {
			long end = System.currentTimeMillis() + 15000;
			while (conn.key == null && conn.connected && System.currentTimeMillis() < end) {
				try {
					conn.keyLock.wait(500);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
		if (conn.key != null) {
			conn.sendEncrypted(0, type, payload);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("shm.mobile.shmessenger.Session");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
