/*
 * Runs the long-poll loop for an HttpChannel. Each pass opens a POST (carrying the session id once
 * the server has sent one), flushes the channel's queued frames plus a 254 frame, and then reads
 * typed frames from the response until the stream ends. The frames deliver plain or decrypted
 * packets to the session listener, install an RSA public key, set up the shared symmetric key,
 * store the session id or signal the server's close. state is 1 before or between responses, 2
 * while a response is read and 3 once closed, and connect waits on this thread's monitor for it to
 * leave 1.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import calrarel.CalraRel;
import calrarel.io.FakeConnector;

final class PollingThread extends Thread
{
	private HttpChannel channel;
	private String sessionId;
	int state;
	private HttpConnection connection;
	private OutputStream output;
	private DataInputStream input;
	/**
	 * Set when a poll sent more than the lone 254 frame or received any frame; it decides whether
	 * the backoff resets.
	 */
	private boolean gotData;
	/**
	 * Stays 0 until first set, and Object.wait(0) waits until notified, so early idle passes sleep
	 * until a send wakes them.
	 */
	private int backoffMillis;
	private int failCount;

	static
	{
		CalraRel.classLoaded("gt");
	}

	PollingThread(HttpChannel channel)
	{
		this.channel = channel;
		this.sessionId = null;
		this.state = 1;
	}

	private void closeQuietly()
	{
		// State 3 is final; any other state returns to 1 once the current request is closed.
		if (this.state != 3)
			this.state = 1;
		try
		{
			this.output.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			this.input.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			this.connection.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Reads one frame as a type byte, a 4-byte length and then the payload; at end of stream
	 * readInt throws EOFException, which ends run's read loop.
	 */
	private void readMessage()
	{
		try{
			int firstByte = this.input.read();
			int payloadLen = this.input.readInt();
			byte[] buf = new byte[payloadLen];
			this.input.readFully(buf);
			this.gotData = true;
			switch (firstByte)
			{
			case 0:
				HttpChannel.getListener(this.channel).onPacket(buf, buf.length);
				break;
			case 32:
				// The payload is the RSA modulus as big-endian two's-complement bytes, the
				// exponent is fixed at 65537, and the cipher is set to encrypt.
				this.channel.rsaCipher.init(true, new RsaKey(false, new BigInteger(buf), BigInteger.valueOf(0x10001L)));
				break;
			case 33:
				// The server supplies up to 32 key bytes and the rest are filled at random; a
				// 16-byte payload leaves bytes 16 to 31 random, and more than 32 bytes makes
				// arraycopy throw.
				byte[] keyBytes = new byte[32];
				Random random = new SecureRandom();
				System.arraycopy(buf, 0, keyBytes, 0, payloadLen);
				for (int i = payloadLen; i < keyBytes.length; ++i)
					keyBytes[i] = (byte) random.nextInt();
				// The key is stored, sent RSA-encrypted as frame 38 and announced to keyLock
				// waiters in one locked step, so no waiter sees the key before it is sent.
				synchronized (this.channel.keyLock)
				{
					this.channel.key = new ByteData(keyBytes);
					HttpChannel.sendFrame(this.channel, 38, this.channel.rsaCipher.processBlock(keyBytes, 0,
							keyBytes.length));
					this.channel.keyLock.notifyAll();
				}
				break;
			case 1:
				byte[] plain;
				// Each processBlock call returns the bytes it consumed, which advances ofs; the
				// payload is decrypted into a same-sized buffer.
				synchronized (this.channel.blockCipher)
				{
					this.channel.blockCipher.init(false, this.channel.key);
					plain = new byte[buf.length];
					for (int ofs = 0; ofs < buf.length;)
					{
						ofs += this.channel.blockCipher.processBlock(buf, ofs, plain, ofs);
					}
				}
				// The last plaintext byte gives the padding length to drop; 32 bytes ending in 5
				// deliver the first 27.
				HttpChannel.getListener(this.channel).onPacket(plain, plain.length - plain[plain.length - 1]);
				break;
			case 253:
				// The session id is appended to the URL of later polls.
				this.sessionId = new String(buf, 0, payloadLen);
				break;
			case 255:
				// A server close only counts while still connected; state 3 stops both the read
				// loop and the outer loop.
				if (this.channel.connected)
				{
					this.state = 3;
				}
			}
		}catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public final void run()
	{
		// The loop also runs after disconnect while bytes remain, so the final 255 frame is still
		// sent.
		while ((this.channel.connected || HttpChannel.getOutBuffer(this.channel).size() > 0)
				&& this.state != 3)
		{
			try
			{
				String url = "http://" + this.channel.address + "/"
						+ (this.sessionId != null ? this.sessionId : "");
				this.connection = (HttpConnection) FakeConnector.open(url,
						Connector.READ_WRITE);
				this.connection.setRequestMethod("POST");
				this.connection.setRequestProperty("Connection", "close");
				this.gotData = false;
				this.output = this.connection
						.openOutputStream();
				synchronized (HttpChannel.getOutBuffer(this.channel))
				{
					try
					{
						// Appending a 254 frame makes each request carry at least 5 bytes.
						HttpChannel.sendFrame(this.channel, 254, null);
						if (HttpChannel.getOutBuffer(this.channel).size() > 0)
						{
							this.output.write(HttpChannel.getOutBuffer(this.channel)
									.toByteArray());
							// More than 5 bytes means real frames were queued besides the 254
							// frame.
							this.gotData = HttpChannel.getOutBuffer(this.channel).size() > 5;
						}
						// The buffer is reset under the same lock, so frames queued during the
						// write wait for the next poll.
						HttpChannel.getOutBuffer(this.channel).reset();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				this.output.close();
				synchronized (HttpChannel.getOutBuffer(this.channel))
				{
					if (!this.channel.connected
							&& HttpChannel.getOutBuffer(this.channel).size() == 0)
					{
						this.connection.getResponseCode(); // the host sends the request only when asked for its answer
						this.closeQuietly();
						break;
					}
				}
				// A successful send restores the retry budget of 3 and moves to state 2, waking
				// connect.
				HttpChannel.setRetryCount(this.channel, 3);
				this.state = 2;
				synchronized (this)
				{
					this.notifyAll();
				}
				this.input = this.connection
						.openDataInputStream();
				try
				{
					// Reading stops on an exception, normally end of stream, or when a 255 frame
					// sets state 3.
					do
					{
						this.readMessage();
					}
					while (this.state != 3);
				}
				catch (Exception e)
				{
					// do nothing
				}
				this.closeQuietly();
				if (this.state != 3)
				{
					// After data, the backoff is 2000 ms and failCount is 0; otherwise failCount
					// grows up to 30, and past 10 the backoff is 2000 + 1000 × (n − 10), so the
					// 11th idle pass waits 3000 ms and the 30th 22000 ms.
					if (this.gotData)
					{
						this.backoffMillis = 2000;
						this.failCount = 0;
					}
					else if (this.failCount < 30)
					{
						++this.failCount;
						if (this.failCount > 10)
							this.backoffMillis = 2000 + 1000
									* (this.failCount - 10);
					}
					try
					{
						synchronized (this)
						{
							// This waits on the thread's own monitor, so a notifyAll from a
							// channel send cuts the backoff short.
							this.wait(this.backoffMillis);
						}
					}
					catch (Exception ep)
					{
						// ignore
					}
					continue;
				}
				// In state 3 a local disconnect has already cleared connected, so the loop just
				// exits; otherwise the server closed, so the flag is cleared and the listener
				// told.
				if (!this.channel.connected)
					break;
				this.channel.connected = false;
				if (HttpChannel.getListener(this.channel) != null)
				{
					HttpChannel.getListener(this.channel).onDisconnected();
				}
				break;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				this.closeQuietly();
				// Retry waits grow with each failure: 2000 ms at count 3, 4000 at 2 and 6000 at 1;
				// at 0 the poller gives up and reports the disconnect.
				if (HttpChannel.getRetryCount(this.channel) > 0)
				{
					synchronized (this)
					{
						try
						{
							this.wait(2000
									* (3 - HttpChannel.getRetryCount(this.channel) + 1));
						}
						catch (Exception ep)
						{
							// do nothing
						}
					}
					HttpChannel.setRetryCount(this.channel, HttpChannel.getRetryCount(this.channel) - 1);
					continue;
				}
				if (!this.channel.connected)
					break;
				this.channel.connected = false;
				this.state = 3;
				HttpChannel.getListener(this.channel).onDisconnected();
				break;
			}
		}
		// On exit, anyone waiting for the key and connect waiting on this thread are woken so
		// neither blocks forever.
		synchronized (this.channel.keyLock)
		{
			this.channel.keyLock.notifyAll();
		}
		synchronized (this)
		{
			this.notifyAll();
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gt");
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
