package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;
import calrarel.io.FakeConnector;

/**
 * A socket connection to the game server that sends and receives Packets (framing in Packet).
 * connecting is true from the start until the first packet arrives; ConnectTimeout closes a connection that is
 * still connecting after 15 s and sets timedOut.
 */
public final class NetClient {

	static {
		CalraRel.classLoaded("NetClient");
	}

	public static boolean timedOut;

	public volatile boolean connecting = true;
	public volatile boolean connected;
	public PacketHandler handler = PacketHandler.getInstance();

	private String target;
	private StreamConnection conn;
	private DataInputStream in;
	private DataOutputStream out;

	NetClient(String target) {
		this.target = target;
	}

	static StreamConnection getConnection(NetClient c) {
		return c.conn;
	}

	final void open() throws IOException {
		timedOut = false;
		conn = (StreamConnection) FakeConnector.open("socket://" + target, Connector.READ_WRITE);
		in = conn.openDataInputStream();
		out = conn.openDataOutputStream();
		connected = true;
	}

	public final synchronized void send(Packet p) {
		if (out == null)
			return;
		byte[] data = p.payload();
		try {
			out.writeByte(p.type);
			out.writeInt(data.length);
			out.write(data);
			out.flush();
		} catch (IOException e) {
			ImageLoader.log("send " + p.type + ": " + e);
		}
	}

	/** Blocks until the next packet has arrived. */
	final Packet receive() throws IOException {
		int type = in.readByte();
		byte[] data = new byte[in.readInt()];
		in.readFully(data);
		connecting = false;
		return new Packet(type, data);
	}

	final void close() {
		connecting = false;
		connected = false;
		try {
			if (in != null)
				in.close();
			if (out != null)
				out.close();
			if (conn != null)
				conn.close();
		} catch (IOException e) {
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("NetClient");
	}

	public static void staticSuperCleaningRoutine() {
		timedOut = false;
	}
}
