/*
 * Tests the messenger transports, ChatSocket over TCP and through an HTTP proxy and HttpChannel
 * polling over HTTP, against a GatewayServer that startGateway starts before each test on free
 * ports, with a temporary folder holding a 100-byte photo and a list file. Received takes packets
 * from either transport, keeping a copy of each, and notes a reported disconnect. exchange is the
 * check shared by the transports: it waits for the session key, logs in with an encrypted packet,
 * reads back the groups and file offers and sees two group messages reach the server.
 * WriterThread.interval is lowered to 200 before each test.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.MessengerSessionTest.freePort;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import shm.mobile.shmessenger.PacketListener;
import shm.mobile.shmessenger.Session;
import stubs.GatewayServer;
import testhost.Host;

// The messenger's transport (ChatSocket, HttpChannel/PollingThread) against the gateway stand-in.
public class GatewayTransportTest {

	/**
	 * Both the packet listener and the byte handler, so either transport can feed the same list.
	 */
	static class Received implements PacketListener, BytesHandler {
		final Vector packets = new Vector();
		volatile boolean disconnected;

		public void onPacket(byte[] data, int length) {
			// Copies only length bytes, since the buffer passed in can be longer.
			byte[] p = new byte[length];
			System.arraycopy(data, 0, p, 0, length);
			receive(p);
		}

		public void receive(byte[] p) {
			packets.addElement(p);
		}

		public void onDisconnected() {
			disconnected = true;
		}

		/**
		 * Polls up to 10 s for a packet whose second byte, the type after the priority byte,
		 * equals type; if several match, the last one is returned.
		 */
		byte[] waitType(final int type) throws Exception {
			final byte[][] found = new byte[1][];
			assertTrue("packet " + type, Host.waitFor(new Callable() {
				public Object call() {
					for (int i = 0; i < packets.size(); i++) {
						byte[] p = (byte[]) packets.elementAt(i);
						if (p[1] == type) {
							found[0] = p;
						}
					}
					return Boolean.valueOf(found[0] != null);
				}
			}, 10000));
			return found[0];
		}
	}

	GatewayServer server;
	int tcpPort, httpPort, proxyPort;

	@Before
	public void startGateway() throws Exception {
		// createTempFile reserves a unique name; deleting that file and making a folder of the
		// same name gives a fresh folder.
		File dir = File.createTempFile("gateway", "");
		dir.delete();
		dir.mkdir();
		FileOutputStream f = new FileOutputStream(new File(dir, "photo.jpg"));
		f.write(new byte[100]);
		f.close();
		f = new FileOutputStream(new File(dir, "list.txt"));
		// The list file gives the groups 7 and 9 that exchange expects, the url offer for
		// photo.jpg, and the part settings for the photo's parts offer.
		f.write("group 7 Friends\ngroup 9 Work mates\nurl photo.jpg\npartsize 40\npartdelay 50\nparts photo.jpg\n".getBytes());
		f.close();
		tcpPort = freePort();
		httpPort = freePort();
		proxyPort = freePort();
		server = GatewayServer.start(new File(dir, "list.txt").getPath(), tcpPort, httpPort, proxyPort, freePort());
		// Set before any connection starts, so the writer threads of these tests run with 200.
		WriterThread.interval = 200;
	}

	@After
	public void stopGateway() {
		server.stop();
		WriterThread.staticSuperCleaningRoutine();
	}

	/**
	 * Login body: byte 0x10, the user, the password "secret" and false; exchange then finds
	 * "secret" stored under "16:" plus the user, 16 being 0x10.
	 */
	static byte[] login(String user) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		out.writeByte(0x10);
		out.writeUTF(user);
		out.writeUTF("secret");
		out.writeBoolean(false);
		return b.toByteArray();
	}

	/**
	 * Group message body: the group id, the text and the group name; the server logs it as "id
	 * name: text".
	 */
	static byte[] groupMessage(int group, String text) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		out.writeInt(group);
		out.writeUTF(text);
		out.writeUTF("Friends");
		return b.toByteArray();
	}

	/**
	 * Waits on keyLock up to 100 times for 100 ms each, about 10 s, until the connection has its
	 * key.
	 */
	static void waitKey(ProtocolConnection c) throws Exception {
		synchronized (c.keyLock) {
			for (int i = 0; c.key == null && i < 100; i++) {
				c.keyLock.wait(100);
			}
		}
		assertNotNull("session key", c.key);
	}

	// login, then the groups and both kinds of file offer come back decrypted; a group message reaches the gateway
	void exchange(ProtocolConnection c, Received r, String user) throws Exception {
		// Nothing can be sent encrypted before the session key exists.
		waitKey(c);
		// Priority 0, type 1, carrying the login body.
		c.sendEncrypted(0, 1, login(user));
		// Offset 2 skips the priority and type bytes; 100 only bounds the read, since
		// ByteArrayInputStream stops at the array's end.
		DataInputStream groups = new DataInputStream(new ByteArrayInputStream(r.waitType(16), 2, 100));
		assertEquals(2, groups.readInt());
		assertEquals(7, groups.readInt());
		assertEquals("Friends", groups.readUTF());
		assertEquals(9, groups.readInt());
		assertEquals("Work mates", groups.readUTF());
		DataInputStream url = new DataInputStream(new ByteArrayInputStream(r.waitType(17), 2, 100));
		// The url offer ends with the file name and gives its size, the 100 bytes written in
		// startGateway.
		assertTrue(url.readUTF().endsWith("/photo.jpg"));
		assertEquals(100L, url.readLong());
		// Only the arrival of type 19 is checked.
		r.waitType(19);
		c.sendEncrypted(0, 3, groupMessage(7, "hello from " + user));
		assertTrue(Host.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(server.groupMessages.size() == 1);
			}
		}, 5000));
		assertEquals("7 Friends: hello from " + user, server.groupMessages.get(0));
		assertEquals("secret", server.accounts.get("16:" + user));

		// The message sits at offset 3 with 2 spare bytes after it, so the server sees it right
		// only if sendPacketRange sends just that range.
		byte[] msg = groupMessage(7, "a range from " + user), inside = new byte[msg.length + 5];
		System.arraycopy(msg, 0, inside, 3, msg.length);
		c.sendPacketRange(0, 3, inside, 3, msg.length);
		assertTrue("the range arrives as its own packet", Host.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(server.groupMessages.size() == 2);
			}
		}, 5000));
		assertEquals("7 Friends: a range from " + user, server.groupMessages.get(1));
	}

	@Test
	public void tcpExchangesPingsAndReportsALostLine() throws Exception {
		Received r = new Received();
		ChatSocket c = new ChatSocket();
		// Connects over TCP; the next test shows that port 443 is the case routed through the
		// proxy.
		c.connect("localhost", tcpPort, r, "localhost", proxyPort);
		exchange(c, r, "alice");
		// With no traffic of its own, the client's pings must reach the server within 5 s.
		assertTrue("pings", Host.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(server.received.contains("ping"));
			}
		}, 5000));
		c.disconnect();
		assertFalse(c.connected);
		assertFalse("a disconnect the client asked for is no lost line", r.disconnected);

		final Received lost = new Received();
		ChatSocket second = new ChatSocket();
		second.connect("localhost", tcpPort, lost, "localhost", proxyPort);
		waitKey(second);
		// Stopping the server closes the line under the second client, which must report it
		// through onDisconnected.
		server.stop();
		assertTrue("lost line reported", Host.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(lost.disconnected);
			}
		}, 5000));
	}

	@Test(timeout = 60000)
	public void port443GoesThroughTheProxyAndFailsOnARefusal() throws Exception {
		Received r = new Received();
		ChatSocket c = new ChatSocket();
		try {
			// For this host the proxy answers 502, and connect must throw an IOException.
			c.connect("no-such-host.invalid", 443, new Received(), "localhost", proxyPort);
			fail("connect through a proxy that answers 502");
		} catch (Exception expected) {
			assertTrue(expected instanceof java.io.IOException);
		}
		// The same exchange through the proxy for localhost:443; the server then logs the proxy
		// connection.
		c.connect("localhost", 443, r, "localhost", proxyPort);
		exchange(c, r, "bob");
		assertTrue(server.received.contains("connected through the proxy"));
		c.disconnect();

		final ServerSocket cut = new ServerSocket(0);   // a proxy that closes before its reply ends
		new Thread() {
			public void run() {
				try {
					Socket s = cut.accept();
					InputStream in = s.getInputStream();
					// Reads the request until a blank line, skipping carriage returns, so the CRLF
					// CRLF at the end of the headers is found.
					for (int b, last = 0; (b = in.read()) >= 0 && !(b == '\n' && last == '\n');) {
						last = b == '\r' ? last : b;
					}
					// Sends only the status line and closes, so the reply's headers never end.
					s.getOutputStream().write("HTTP/1.1 200 OK\r\n".getBytes());
					s.close();
				} catch (Exception e) {
				}
			}
		}.start();
		try {
			new ChatSocket().connect("localhost", 443, new Received(), "localhost", cut.getLocalPort());
			fail("connect through a proxy that closes early");
		} catch (Exception expected) {
			assertTrue(expected instanceof java.io.IOException);
		}
		cut.close();
	}

	@Test
	public void httpPollingCarriesTheSameExchange() throws Exception {
		Received r = new Received();
		HttpChannel c = new HttpChannel();
		// The host string carries the HTTP port; the Session wraps the Received listener.
		c.connect("localhost:" + httpPort, httpPort, new Session(r, new Vector()), null, 0);
		exchange(c, r, "carol");
		c.disconnect();
		assertFalse(c.connected);
	}

	// idle polls come every 2 s, then further apart; a server gone is retried, then reported
	@Test
	public void httpPollingBacksOffWhenIdleAndReportsALostServer() throws Exception {
		Received r = new Received();
		final HttpChannel c = new HttpChannel();
		c.connect("localhost:" + httpPort, httpPort, new Session(r, new Vector()), null, 0);
		waitKey(c);
		// The poll count before measuring, so the gaps below are between this connection's idle
		// polls.
		final int start = server.polls.size();
		assertTrue(Host.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(server.polls.size() >= start + 13);
			}
		}, 40000));
		// The gap between the third and fourth idle polls must be near 2 s, while the gap between
		// the 12th and 13th must be at least 2.8 s.
		long early = ((Long) server.polls.get(start + 3)).longValue() - ((Long) server.polls.get(start + 2)).longValue();
		long late = ((Long) server.polls.get(start + 12)).longValue() - ((Long) server.polls.get(start + 11)).longValue();
		assertTrue("early idle gap " + early, early >= 1800 && early < 2800);
		assertTrue("later idle gap " + late, late >= 2800);

		// After the stop the channel still counts as connected at 6 s while it retries, and must
		// give up within 30 s more.
		server.stop();
		Thread.sleep(6000);
		assertTrue("retrying", c.connected);
		assertTrue("lost server reported", Host.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(!c.connected);
			}
		}, 30000));
	}

	@Test
	public void rsaAndAesFramesOpenOnTheGatewaySide() throws Exception {
		RsaCipher rsa = new RsaCipher();
		// Encrypts with the gateway's public modulus and exponent 65537, which server.decryptKey
		// must undo.
		rsa.init(true, new RsaKey(false, new BigInteger(server.modulus.toByteArray()), BigInteger.valueOf(65537)));
		// A 32-byte key with bytes 5 and 31 set, so a shifted or cut result would not match.
		byte[] key = new byte[32];
		key[5] = 1;
		key[31] = (byte) 0xff;
		assertArrayEquals(key, server.decryptKey(rsa.processBlock(key, 0, 32)));
		// The same key at offset 3 of a longer array shows processBlock honours offset and length.
		byte[] shifted = new byte[35];
		System.arraycopy(key, 0, shifted, 3, 32);
		assertArrayEquals(key, server.decryptKey(rsa.processBlock(shifted, 3, 32)));

		ChatSocket c = new ChatSocket();
		c.key = new ByteData(key);
		int[] sizes = { 0, 13, 14, 30 };   // 14: [priority][type] + data fill one block, so a whole block of padding
		for (int i = 0; i < sizes.length; i++) {
			byte[] data = new byte[sizes[i]];
			for (int j = 0; j < data.length; j++) {
				// j * 37 cast to a byte makes neighbouring data bytes differ.
				data[j] = (byte) (j * 37);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			c.writeEncrypted(out, 3, 19, data);
			byte[] frame = out.toByteArray();
			// Each frame is a byte 1, an int length and the sealed bytes, a multiple of 16 long;
			// opened, they give priority 3, type 19 and the data.
			assertEquals(1, frame[0]);
			// The length is read from offset 1, after the leading byte.
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame, 1, frame.length));
			byte[] sealed = new byte[in.readInt()];
			assertEquals(0, sealed.length % 16);
			in.readFully(sealed);
			byte[] plain = GatewayServer.openSealed(key, sealed);
			assertEquals(2 + sizes[i], plain.length);
			assertEquals(3, plain[0]);
			assertEquals(19, plain[1]);
			for (int j = 0; j < data.length; j++) {
				assertEquals(data[j], plain[2 + j]);
			}
		}
	}
}
