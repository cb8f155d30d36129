/*
 * HTTP tunnel for the messenger protocol: outgoing frames pile up in outBuffer, and a
 * PollingThread repeatedly POSTs that buffer to the host and reads the frames in each response.
 * connect starts the poller and blocks on its monitor until the first request succeeds or the
 * poller gives up. Every send method appends to the buffer and then notifies the poller so it
 * flushes without waiting out its backoff. disconnect queues a 255 frame, clears connected and
 * joins the poller, which keeps polling until the buffer is empty.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;
import calrarel.io.FakeConnector;

public final class HttpChannel extends ProtocolConnection
{
	private shm.mobile.shmessenger.Session listener;
	private ByteArrayOutputStream outBuffer;
	private PollingThread poller;
	private int retryCount;

	static
	{
		CalraRel.classLoaded("gr");
	}

	public HttpChannel()
	{
		this.outBuffer = new ByteArrayOutputStream();
	}

	/**
	 * connected is set before the poller starts because the poller's loop only runs while the flag
	 * is set or bytes are queued.
	 */
	public final void connect(String host, int port, shm.mobile.shmessenger.Session listener, String tokenAuth, int flags)
	{
		try
		{
			if (this.connected)
				throw new RuntimeException("Already connected.");
			this.outBuffer.reset();
			this.key = null;
			this.connected = true;
			this.address = host;
			this.listener = listener;
			this.poller = new PollingThread(this);
			this.poller.start();
			// state is tested under the poller's monitor, so the wait is skipped if the poller has
			// already left state 1, and the poller's notifyAll on success or exit ends it.
			synchronized (this.poller)
			{
				if (this.poller.state == 1)
				{
					try
					{
						this.poller.wait();
					}
					catch (Exception ep)
					{
					}
				}
			}
			// The poller clears connected when its retries run out, and that failure surfaces
			// here.
			if (!this.connected)
				throw new IOException("Connection failed");
		}
		catch (Throwable thrown)
		{
			// sneakyThrow rethrows the original exception, checked ones included, without wrapping
			// it.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Frame layout is one type byte, then the payload length as four big-endian bytes, then the
	 * payload; type 254 with null data gives the 5 bytes 254,0,0,0,0.
	 */
	private void writeFrame(int frame, byte[] data)
	{
		try
		{
			synchronized (this.outBuffer)
			{
				this.outBuffer.write(frame);
				int num;
				this.outBuffer.write((num = (data == null ? 0 : data.length)) >> 24);
				this.outBuffer.write(num >> 16 & 0xff);
				this.outBuffer.write(num >> 8 & 0xff);
				this.outBuffer.write(num & 0xff);
				if (data != null)
					this.outBuffer.write(data);
			}
			synchronized (this.poller)
			{
				this.poller.notifyAll();
			}
			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public final void sendPacket(int priority, int type, byte[] data)
	{
		if (!this.connected)
			return;
		try
		{
			// Null data is sent with length 0.
			writeFrameRange(this.outBuffer, priority, type, data, 0, data == null ? 0 : data.length);
			synchronized (this.poller)
			{
				this.poller.notifyAll();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public final void sendPacketRange(int priority, int type, byte[] data, int offset, int length)
	{
		if (!this.connected)
			return;
		try
		{
			ProtocolConnection.writeFrameRange(this.outBuffer, priority, type, data, offset, length);
			synchronized (this.poller)
			{
				this.poller.notifyAll();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void sendEncrypted(int priority, int type, byte[] data)
	{
		writeEncrypted(this.outBuffer, priority, type, data);
		synchronized (this.poller)
		{
			this.poller.notifyAll();
		}
	}

	public final void disconnect()
	{
		// The 255 frame and the cleared flag are set under the buffer lock that the poller also
		// takes, so the poller sees both changes or neither; it keeps looping until that frame is
		// flushed.
		synchronized (this.outBuffer)
		{
			if (this.connected)
			{
				this.writeFrame(255, null);
				this.connected = false;
			}
		}
		synchronized (this.poller)
		{
			this.poller.notifyAll();
		}
		try
		{
			// join returns only after the poller's final request and its exit notifications.
			this.poller.join();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Opens a separate one-shot POST to the host root and wraps its output stream with this
	 * channel.
	 */
	public final StreamConnection openConnection()
	{
		try
		{
			String url = "http://" + this.address + "/";
			HttpConnection hc = (HttpConnection) FakeConnector.open(url, Connector.READ_WRITE);
			hc.setRequestMethod("POST");
			hc.setRequestProperty("Connection", "close");
			OutputStream out = hc.openOutputStream();
			return new WrappedStreamConnection(this, out, hc);
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * These package accessors give PollingThread the channel's private buffer, listener and retry
	 * counter.
	 */
	static ByteArrayOutputStream getOutBuffer(HttpChannel channel)
	{
		return channel.outBuffer;
	}

	static void sendFrame(HttpChannel channel, int frame, byte[] data)
	{
		channel.writeFrame(frame, data);
	}

	static shm.mobile.shmessenger.Session getListener(HttpChannel channel)
	{
		return channel.listener;
	}

	/**
	 * The poller resets the count to 3 after each successful send and decrements it on each failed
	 * attempt.
	 */
	static void setRetryCount(HttpChannel channel, int retryCount)
	{
		channel.retryCount = retryCount;
	}

	static int getRetryCount(HttpChannel channel)
	{
		return channel.retryCount;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gr");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
