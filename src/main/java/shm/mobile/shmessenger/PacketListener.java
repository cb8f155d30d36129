package shm.mobile.shmessenger;

/**
 * Receives what a connection reads: each packet as [priority][type][payload], and the end of the
 * connection.
 */
public interface PacketListener {
	void onPacket(byte[] data, int length);

	void onDisconnected();
}
