package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import calrarel.CalraRel;

/**
 * One game packet. On the wire: byte type, int payload length, payload (fields as DataOutputStream
 * writes them). A received packet is read through reader(), a packet to send is filled through writer().
 *
 * Requests the client sends (the stand-in stubs.GameServer prints them all):
 *   1  login           UTF name, UTF password
 *   5  chat message    int toId, UTF to, UTF text       (a reply to an inbox message)
 *   42 ping reply      byte code, long time             (the server's 42, sent back as it came)
 *   45 friend request  UTF name
 *   63 request answer  UTF status, UTF from, boolean accepted   (the answer to the server's 63)
 */
public final class Packet {

	static {
		CalraRel.classLoaded("Packet");
	}

	public static final int LOGIN = 1;

	public int type;
	private DataInputStream in;
	private ByteArrayOutputStream bytes;
	private DataOutputStream out;

	public Packet(int type) {
		this.type = type;
	}

	Packet(int type, byte[] payload) {
		this.type = type;
		in = new DataInputStream(new ByteArrayInputStream(payload));
	}

	/** The received payload; every call gives the same stream, so fields read in turn. */
	public final DataInputStream reader() {
		if (in == null)
			in = new DataInputStream(new ByteArrayInputStream(new byte[0]));
		return in;
	}

	public final DataOutputStream writer() {
		if (out == null) {
			bytes = new ByteArrayOutputStream();
			out = new DataOutputStream(bytes);
		}
		return out;
	}

	/** What has been written so far. */
	final byte[] payload() {
		return bytes == null ? new byte[0] : bytes.toByteArray();
	}

	public final void close() {
		try {
			if (in != null)
				in.close();
			if (out != null)
				out.close();
		} catch (IOException e) {
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Packet");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
