package unnamed;

import calrarel.CalraRel;

/**
 * The connection's thread: opens it (ConnectTimeout watches the time), logs in, then hands every packet to PacketHandler
 * until the connection ends; an end the player did not ask for is reported as a lost connection.
 */
final class ConnectTask implements Runnable {

	static {
		CalraRel.classLoaded("ConnectTask");
	}

	NetClient connector;
	private Packet login;

	ConnectTask(NetClient connector, Packet login) {
		this.connector = connector;
		this.login = login;
	}

	public final void run() {
		NetClient c = connector;
		new Thread(new ConnectTimeout(this)).start();
		try {
			c.open();
			c.send(login);
			c.handler.notifyConnected();
			while (true) {
				Packet p = c.receive();
				c.handler.handlePacket(p);
				p.close();
			}
		} catch (Exception e) {
			ImageLoader.log("connection ended: " + e);
		}
		c.close();
		if (ConnectionManager.getInstance().connection == c)
			c.handler.notifyDisconnected();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ConnectTask");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
