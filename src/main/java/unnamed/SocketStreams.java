/*
 * Presents streams already opened on a socket as one StreamConnection. The open methods hand out
 * those same streams; the Data variants wrap them in a new object on each call, over the one
 * shared stream. close shuts the input, then the output, and then the socket itself.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.SocketConnection;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;

// A second socket to the gateway (ChatSocket.openConnection) as one StreamConnection: its streams, already
// past the proxy CONNECT where there is one.
final class SocketStreams implements StreamConnection {
	private OutputStream output;
	private InputStream input;
	private SocketConnection socket;

	static {
		CalraRel.classLoaded("SocketStreams");
	}

	SocketStreams(ChatSocket owner, OutputStream output, InputStream input, SocketConnection socket) {
		this.output = output;
		this.input = input;
		this.socket = socket;
	}

	public final InputStream openInputStream() {
		return input;
	}

	public final DataInputStream openDataInputStream() {
		return new DataInputStream(input);
	}

	public final OutputStream openOutputStream() {
		return output;
	}

	public final DataOutputStream openDataOutputStream() {
		return new DataOutputStream(output);
	}

	public final void close() throws IOException {
		try {
			input.close();
			output.close();
		} finally {
			// The socket is closed in finally, so it closes even when closing one of the streams
			// throws.
			socket.close();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("SocketStreams");
	}

	public static void staticSuperCleaningRoutine() {}
}
