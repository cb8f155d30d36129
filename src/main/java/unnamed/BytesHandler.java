package unnamed;

/**
 * Takes each packet the session receives, as [priority][type][payload].
 */
public interface BytesHandler {
	void receive(byte[] data);
}
