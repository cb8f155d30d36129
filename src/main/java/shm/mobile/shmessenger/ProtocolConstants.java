package shm.mobile.shmessenger;

/**
 * Protocol names, indexed by the high nibble of Account.type (the order of AccountLoginForm's labels).
 */
public interface ProtocolConstants {
	String[] PROTOCOL_NAMES = { "Yahoo", "MSN", "GTalk" };
}
