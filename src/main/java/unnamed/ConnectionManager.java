package unnamed;

import calrarel.CalraRel;

/**
 * Holds the one game connection. Requests go out as connection.send(packet); Packet lists their types.
 */
public final class ConnectionManager {

	static {
		CalraRel.classLoaded("ConnectionManager");
	}

	private static ConnectionManager instance;

	/** The connection being made or held; null when there is none. */
	public NetClient connection;

	public static ConnectionManager getInstance() {
		if (instance == null)
			instance = new ConnectionManager();
		return instance;
	}

	/** Drops any connection, then connects to target ("host:port") and logs in as id with password. */
	public final void connect(String target, String id, String password) {
		disconnect();
		ConnectContext.connecting = true;
		NetClient c = new NetClient(target);
		Packet login = new Packet(Packet.LOGIN);
		try {
			login.writer().writeUTF(id);
			login.writer().writeUTF(password);
		} catch (java.io.IOException e) {
		}
		connection = c;
		new Thread(new ConnectTask(c, login)).start();
	}

	/** Closes the connection without reporting it lost. */
	public final void disconnect() {
		NetClient c = connection;
		connection = null;
		if (c != null)
			c.close();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ConnectionManager");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
