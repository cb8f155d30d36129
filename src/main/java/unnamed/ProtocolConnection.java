package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;

// The messenger's line to the gateway (ChatSocket over TCP, HttpChannel over HTTP polling).
// A frame is: byte frame type, int length, data. Frame 0 carries [priority][type][payload] plainly; frame 1
// carries the same AES-encrypted, padded to whole blocks, the last byte holding the padding length.
public abstract class ProtocolConnection {
	public volatile boolean connected;
	public ByteData key;                 // the AES session key, null until the key exchange is done
	public String address;
	public final AesEngine blockCipher = new AesEngine();
	public final RsaCipher rsaCipher = new RsaCipher();
	public final Object keyLock = new Object();

	static {
		CalraRel.classLoaded("ProtocolConnection");
	}

	public abstract void sendPacket(int priority, int type, byte[] data);

	public abstract void sendPacketRange(int priority, int type, byte[] data, int offset, int length);

	public abstract void sendEncrypted(int priority, int type, byte[] data);

	public abstract void disconnect();

	public abstract StreamConnection openConnection();

	public static void writeFrameRange(OutputStream out, int priority, int type, byte[] data, int off, int len) throws IOException {
		byte[] body = new byte[2 + len];
		body[0] = (byte) priority;
		body[1] = (byte) type;
		if (len > 0) {
			System.arraycopy(data, off, body, 2, len);
		}
		writeFrameData(out, 0, body);
	}

	public final void writeEncrypted(OutputStream out, int priority, int type, byte[] data) {
		int len = data == null ? 0 : data.length;
		int padding = 16 - (2 + len) % 16;
		byte[] plain = new byte[2 + len + padding];
		plain[0] = (byte) priority;
		plain[1] = (byte) type;
		if (len > 0) {
			System.arraycopy(data, 0, plain, 2, len);
		}
		plain[plain.length - 1] = (byte) padding;
		byte[] sealed = new byte[plain.length];
		synchronized (blockCipher) {
			blockCipher.init(true, key);
			for (int i = 0; i < plain.length; i += blockCipher.processBlock(plain, i, sealed, i)) {
			}
		}
		try {
			writeFrameData(out, 1, sealed);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
	}

	// one whole frame at a time, so frames written from several threads do not mix
	private static void writeFrameData(OutputStream out, int frameType, byte[] body) throws IOException {
		byte[] frame = new byte[5 + body.length];
		frame[0] = (byte) frameType;
		frame[1] = (byte) (body.length >> 24);
		frame[2] = (byte) (body.length >> 16);
		frame[3] = (byte) (body.length >> 8);
		frame[4] = (byte) body.length;
		System.arraycopy(body, 0, frame, 5, body.length);
		synchronized (out) {
			out.write(frame);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ProtocolConnection");
	}

	public static void staticSuperCleaningRoutine() {}
}
