/*
 * Each client becomes a Peer, whose frame method runs the key exchange, unseals packets and
 * records what it saw in the public accounts, statuses, groupMessages, received and polls
 * collections, which a caller can read. A client arrives in one of three ways: a socket accepted
 * directly, a socket accepted after the proxy answers its CONNECT with 200, or an HTTP session
 * created by a POST to /. Socket peers write frames straight to the stream under a lock. HTTP
 * peers queue frames in pending until the next POST for their session collects them. Sealing and
 * unsealing use the key taken from frame 38, so packet traffic depends on that frame coming first.
 */
package stubs;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the messenger's gateway server, which this machine cannot reach. It speaks the messenger's
 * frame protocol (byte frame type, int length, data) over TCP (default port 8101), over HTTP POST polling
 * (8102), and behind an HTTP proxy CONNECT (8103, for the client's port 443; the stand-in proxy is itself
 * the gateway behind it, and answers 502 for a host name that does not resolve). Files offered by URL are
 * served over plain HTTP (8104).
 *
 * Key exchange: the gateway sends frame 32 (its RSA modulus, exponent 65537) and frame 33 (the first 16
 * bytes of the session key); the client fills the key to 32 bytes and returns it RSA-encrypted in frame 38.
 * Then frame 1 carries AES packets ([priority][type][payload] padded to whole 16-byte blocks, the last byte
 * holding the padding length), frame 0 plain ones, 240 is a ping. Over HTTP each POST goes to /<session id>
 * (to / at first); the answer carries 253 (the session id) at first, and 255 for a session it doesn't know.
 *
 * Packets: client -> gateway 1 login, 2 status, 3 group message, 4 cancel transfer, 5 logout;
 * gateway -> client 16 groups, 17 file by URL, 18 transfer start, 19 transfer part, 20 notice.
 *
 * Start: java stubs.GatewayServer <list-file> [tcpPort [httpPort [proxyPort [filePort]]]]
 * List file, one entry a line (# starts a comment; relative paths are read from the list file's folder):
 *   group <id> <name>        a group sent after login
 *   url <file> [<name>]      a file offered by URL (17), served on the file port as /<name>
 *   parts <file> [<name>]    a file sent in parts (18, then 19s) after login
 *   partsize <bytes>         bytes in each part (default 1024)
 *   partdelay <ms>           pause between parts (default 200)
 */
public final class GatewayServer {
	public static final int TCP_PORT = 8101, HTTP_PORT = 8102, PROXY_PORT = 8103, FILE_PORT = 8104;

	// what the clients gave: account key (type:userId) -> password, account key -> status, and group messages
	public final Map<String, String> accounts = Collections.synchronizedMap(new HashMap<String, String>());
	public final Map<String, String> statuses = Collections.synchronizedMap(new HashMap<String, String>());
	public final List<String> groupMessages = Collections.synchronizedList(new ArrayList<String>());
	public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
	public final List<Long> polls = Collections.synchronizedList(new ArrayList<Long>());   // when each POST came

	public final BigInteger modulus;
	private final BigInteger privateExponent;
	private final SecureRandom random = new SecureRandom();

	private final List<Integer> groupIds = new ArrayList<Integer>();
	private final List<String> groupNames = new ArrayList<String>();
	private final List<File> urlFiles = new ArrayList<File>(), partFiles = new ArrayList<File>();
	private final List<String> urlNames = new ArrayList<String>(), partNames = new ArrayList<String>();
	private int partSize = 1024, partDelay = 200;
	private int nextTransfer = 1;

	private final int filePort;
	private final ServerSocket tcp, proxy;
	private final HttpServer http, files;
	private final Set<Socket> sockets = Collections.synchronizedSet(new HashSet<Socket>());
	private final Map<String, HttpPeer> httpPeers = Collections.synchronizedMap(new HashMap<String, HttpPeer>());
	private volatile boolean stopped;

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: java stubs.GatewayServer <list-file> [tcpPort [httpPort [proxyPort [filePort]]]]");
			System.exit(2);
		}
		start(args[0], port(args, 1, TCP_PORT), port(args, 2, HTTP_PORT), port(args, 3, PROXY_PORT), port(args, 4, FILE_PORT));
	}

	private static int port(String[] args, int i, int def) {
		return args.length > i ? Integer.parseInt(args[i]) : def;
	}

	public static GatewayServer start(String listFile, int tcpPort, int httpPort, int proxyPort, int filePort) throws Exception {
		return new GatewayServer(listFile, tcpPort, httpPort, proxyPort, filePort);
	}

	private GatewayServer(String listFile, int tcpPort, int httpPort, int proxyPort, int filePort) throws Exception {
		readList(new File(listFile));
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(1024);
		RSAPrivateKey priv = (RSAPrivateKey) gen.generateKeyPair().getPrivate();
		modulus = priv.getModulus();
		privateExponent = priv.getPrivateExponent();
		this.filePort = filePort;

		tcp = new ServerSocket(tcpPort);
		proxy = new ServerSocket(proxyPort);
		http = HttpServer.create(new InetSocketAddress(httpPort), 0);
		http.createContext("/", this::poll);
		http.start();
		files = HttpServer.create(new InetSocketAddress(filePort), 0);
		files.createContext("/", this::serveFile);
		files.start();
		accept(tcp, false);
		accept(proxy, true);
		log("gateway stand-in: tcp " + tcpPort + ", http " + httpPort + ", proxy " + proxyPort + ", files " + filePort);
	}

	public synchronized void stop() {
		if (stopped) {
			return;
		}
		stopped = true;
		close(tcp);
		close(proxy);
		http.stop(0);
		files.stop(0);
		synchronized (sockets) {
			for (Socket s : sockets) {
				close(s);
			}
		}
	}

	private void readList(File list) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(list));
		try {
			for (String line; (line = in.readLine()) != null;) {
				String[] w = line.trim().split("\\s+", 3);
				if (w[0].length() == 0 || w[0].startsWith("#")) {
					continue;
				}
				if (w[0].equals("group")) {
					groupIds.add(Integer.parseInt(w[1]));
					groupNames.add(w[2]);
				} else if (w[0].equals("url") || w[0].equals("parts")) {
					File f = new File(w[1]).isAbsolute() ? new File(w[1]) : new File(list.getAbsoluteFile().getParentFile(), w[1]);
					String name = w.length > 2 ? w[2] : f.getName();
					(w[0].equals("url") ? urlFiles : partFiles).add(f);
					(w[0].equals("url") ? urlNames : partNames).add(name);
				} else if (w[0].equals("partsize")) {
					partSize = Integer.parseInt(w[1]);
				} else if (w[0].equals("partdelay")) {
					partDelay = Integer.parseInt(w[1]);
				} else {
					throw new IOException("list file: unknown line: " + line);
				}
			}
		} finally {
			in.close();
		}
	}

	// ---- RSA and AES, the gateway's side

	/** Decrypts an RSA block with the gateway's private key into a session key of 32 bytes. */
	public byte[] decryptKey(byte[] block) {
		byte[] m = new BigInteger(1, block).modPow(privateExponent, modulus).toByteArray();
		byte[] key = new byte[32];
		int n = Math.min(32, m.length);
		System.arraycopy(m, m.length - n, key, 32 - n, n);
		return key;
	}

	/** An encrypted frame's data back to [priority][type][payload], padding removed. */
	public static byte[] openSealed(byte[] key, byte[] data) throws Exception {
		Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
		c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
		byte[] plain = c.doFinal(data);
		int pad = plain[plain.length - 1] & 0xff;
		if (pad < 1 || pad > 16) {
			throw new IOException("bad padding " + pad);
		}
		return Arrays.copyOf(plain, plain.length - pad);
	}

	static byte[] seal(byte[] key, byte[] packet) throws Exception {
		int pad = 16 - packet.length % 16;
		byte[] plain = Arrays.copyOf(packet, packet.length + pad);
		plain[plain.length - 1] = (byte) pad;
		Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
		c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		return c.doFinal(plain);
	}

	// ---- one client session, whatever carries its frames

	abstract class Peer {
		final String name;
		final byte[] keyStart = new byte[16];
		volatile byte[] key;
		final List<String> users = new ArrayList<String>();
		final Set<Integer> cancelled = Collections.synchronizedSet(new HashSet<Integer>());
		boolean offered;
		volatile boolean closed;

		Peer(String name) {
			this.name = name;
			random.nextBytes(keyStart);
		}

		abstract void sendFrame(int frameType, byte[] data) throws IOException;

		abstract String hostForClient();

		void close() {
			closed = true;
		}

		void beginKeyExchange() throws IOException {
			sendFrame(32, modulus.toByteArray());
			sendFrame(33, keyStart);
		}

		void frame(int type, byte[] data) throws Exception {
			switch (type) {
			case 0:
				packet(data);
				break;
			case 1:
				packet(openSealed(key, data));
				break;
			case 38:
				byte[] k = decryptKey(data);
				if (!Arrays.equals(Arrays.copyOf(k, 16), keyStart)) {
					throw new IOException("session key does not start with what the gateway sent");
				}
				key = k;
				note("session key received");
				break;
			case 240:
				note("ping");
				break;
			case 254:
				break;
			case 255:
				note("disconnect");
				close();
				break;
			default:
				note("frame " + type + " (" + data.length + " bytes), ignored");
			}
		}

		void packet(byte[] p) throws Exception {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(p, 2, p.length - 2));
			int type = p[1] & 0xff;
			switch (type) {
			case 1: {
				int accountType = in.readByte();
				String user = in.readUTF(), password = in.readUTF();
				boolean invisible = in.readBoolean();
				String account = accountType + ":" + user;
				note("login " + account + " invisible=" + invisible);
				String known = accounts.get(account);
				if (known != null && !known.equals(password)) {
					notice("Wrong password for " + user + ".");
					return;
				}
				accounts.put(account, password);
				statuses.put(account, invisible ? "invisible" : "online");
				users.add(account);
				if (!offered) {
					offered = true;
					sendGroups();
					offerFiles();
				}
				break;
			}
			case 2: {
				String status = in.readUTF();
				boolean busy = in.readBoolean();
				note("status \"" + status + "\" busy=" + busy);
				for (String u : users) {
					statuses.put(u, status + (busy ? " (busy)" : ""));
				}
				break;
			}
			case 3: {
				int group = in.readInt();
				String text = in.readUTF(), groupName = in.readUTF();
				note("group message to " + group + " (" + groupName + "): " + text);
				groupMessages.add(group + " " + groupName + ": " + text);
				break;
			}
			case 4: {
				int id = in.readInt();
				note("cancel transfer " + id);
				cancelled.add(id);
				break;
			}
			case 5:
				note("logout");
				for (String u : users) {
					statuses.put(u, "offline");
				}
				users.clear();
				break;
			default:
				note("packet " + type + " (" + (p.length - 2) + " bytes), ignored");
			}
		}

		void send(int type, ByteArrayOutputStream payload) throws Exception {
			byte[] body = payload.toByteArray();
			byte[] packet = new byte[body.length + 2];
			packet[1] = (byte) type;
			System.arraycopy(body, 0, packet, 2, body.length);
			sendFrame(1, seal(key, packet));
		}

		void notice(String text) throws Exception {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			new DataOutputStream(b).writeUTF(text);
			send(20, b);
		}

		void sendGroups() throws Exception {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(b);
			out.writeInt(groupIds.size());
			for (int i = 0; i < groupIds.size(); i++) {
				out.writeInt(groupIds.get(i));
				out.writeUTF(groupNames.get(i));
			}
			send(16, b);
		}

		void offerFiles() throws Exception {
			for (int i = 0; i < urlFiles.size(); i++) {
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(b);
				out.writeUTF("http://" + hostForClient() + ":" + filePort + "/" + URLEncoder.encode(urlNames.get(i), "UTF-8"));
				out.writeLong(urlFiles.get(i).length());
				send(17, b);
			}
			for (int i = 0; i < partFiles.size(); i++) {
				final File f = partFiles.get(i);
				final String fileName = partNames.get(i);
				final int id;
				synchronized (GatewayServer.this) {
					id = nextTransfer++;
				}
				new Thread("transfer " + id) {
					public void run() {
						sendParts(id, f, fileName);
					}
				}.start();
			}
		}

		void sendParts(int id, File f, String fileName) {
			try {
				byte[] data = readAll(new FileInputStream(f));
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(b);
				out.writeInt(id);
				out.writeUTF(fileName);
				out.writeInt(data.length);
				send(18, b);
				for (int off = 0; off < data.length && !closed && !stopped; off += partSize) {
					Thread.sleep(partDelay);
					if (cancelled.contains(id)) {
						note("transfer " + id + " stopped at " + off + " of " + data.length);
						return;
					}
					b.reset();
					out.writeInt(id);
					out.write(data, off, Math.min(partSize, data.length - off));
					send(19, b);
				}
			} catch (Exception e) {
				note("transfer " + id + " failed: " + e);
			}
		}

		void note(String what) {
			received.add(what);
			log(name + ": " + what);
		}
	}

	// ---- TCP, directly or behind the proxy

	private void accept(final ServerSocket server, final boolean viaProxy) {
		new Thread("gateway accept " + server.getLocalPort()) {
			public void run() {
				while (!stopped) {
					try {
						final Socket s = server.accept();
						sockets.add(s);
						new Thread("gateway peer") {
							public void run() {
								serveSocket(s, viaProxy);
							}
						}.start();
					} catch (IOException e) {
						if (!stopped) {
							log("accept: " + e);
						}
					}
				}
			}
		}.start();
	}

	private void serveSocket(final Socket s, boolean viaProxy) {
		String who = "tcp " + s.getPort();
		try {
			final DataInputStream in = new DataInputStream(s.getInputStream());
			final OutputStream out = s.getOutputStream();
			if (viaProxy && !proxyConnect(in, out)) {
				return;
			}
			Peer peer = new Peer(who) {
				void sendFrame(int frameType, byte[] data) throws IOException {
					synchronized (out) {
						out.write(frameHeader(frameType, data.length));
						out.write(data);
						out.flush();
					}
				}

				String hostForClient() {
					String h = s.getLocalAddress().getHostAddress();
					return h.indexOf(':') >= 0 ? "[" + h + "]" : h;
				}
			};
			peer.note("connected" + (viaProxy ? " through the proxy" : ""));
			peer.beginKeyExchange();
			while (!peer.closed) {
				int type = in.read();
				if (type < 0) {
					break;
				}
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				peer.frame(type, data);
			}
			peer.close();
			peer.note("closed");
		} catch (Exception e) {
			log(who + ": " + (e instanceof EOFException ? "closed" : e.toString()));
		} finally {
			close(s);
			sockets.remove(s);
		}
	}

	private boolean proxyConnect(DataInputStream in, OutputStream out) throws IOException {
		String request = readLine(in);
		for (String h = request; h.length() > 0;) {
			h = readLine(in);
		}
		log("proxy: " + request);
		String[] w = request.split(" ");
		String answer = "HTTP/1.1 200 Connection established";
		if (w.length < 3 || !w[0].equals("CONNECT")) {
			answer = "HTTP/1.1 405 Method Not Allowed";
		} else {
			try {
				InetAddress.getByName(w[1].substring(0, w[1].lastIndexOf(':')));
			} catch (IOException e) {
				answer = "HTTP/1.1 502 Bad Gateway";
			}
		}
		out.write((answer + "\r\n\r\n").getBytes("ISO-8859-1"));
		out.flush();
		return answer.indexOf(" 200 ") > 0;
	}

	private static String readLine(InputStream in) throws IOException {
		StringBuilder b = new StringBuilder();
		for (int c; (c = in.read()) != '\n';) {
			if (c < 0) {
				throw new EOFException();
			}
			if (c != '\r') {
				b.append((char) c);
			}
		}
		return b.toString();
	}

	// ---- HTTP polling: each POST body holds the client's frames, the answer the frames waiting for it

	final class HttpPeer extends Peer {
		final ByteArrayOutputStream pending = new ByteArrayOutputStream();
		String host;

		HttpPeer(String id) {
			super("http " + id);
		}

		void sendFrame(int frameType, byte[] data) throws IOException {
			synchronized (pending) {
				pending.write(frameHeader(frameType, data.length));
				pending.write(data);
			}
		}

		String hostForClient() {
			return host;
		}
	}

	private void poll(HttpExchange ex) throws IOException {
		try {
			polls.add(System.currentTimeMillis());
			String id = ex.getRequestURI().getPath().substring(1);
			byte[] body = readAll(ex.getRequestBody());
			String host = ex.getRequestHeaders().getFirst("Host");
			host = host == null ? "localhost" : host.substring(0, host.lastIndexOf(':') > host.lastIndexOf(']') ? host.lastIndexOf(':') : host.length());
			HttpPeer peer;
			byte[] answer;
			if (id.length() == 0) {
				id = new BigInteger(64, random).toString(36);
				peer = new HttpPeer(id);
				peer.host = host;
				httpPeers.put(id, peer);
				peer.note("connected");
				peer.sendFrame(253, id.getBytes("ISO-8859-1"));
				peer.beginKeyExchange();
			} else {
				peer = httpPeers.get(id);
			}
			if (peer == null) {
				log("http: unknown session " + id);
				answer = frameHeader(255, 0);
			} else {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
				while (in.available() > 0 && !peer.closed) {
					int type = in.read();
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					peer.frame(type, data);
				}
				if (peer.closed) {
					httpPeers.remove(id);
				}
				synchronized (peer.pending) {
					answer = peer.pending.toByteArray();
					peer.pending.reset();
				}
			}
			ex.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
			ex.getResponseBody().write(answer);
		} catch (Exception e) {
			log("http: " + e);
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	// ---- files offered by URL

	private void serveFile(HttpExchange ex) throws IOException {
		try {
			String name = URLDecoder.decode(ex.getRequestURI().getRawPath().substring(1), "UTF-8");
			int i = urlNames.indexOf(name);
			log("file request: " + name);
			if (i < 0) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			byte[] data = readAll(new FileInputStream(urlFiles.get(i)));
			ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
			ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
			ex.getResponseBody().write(data);
		} finally {
			ex.close();
		}
	}

	// ---- small helpers

	static byte[] frameHeader(int frameType, int length) {
		return new byte[] { (byte) frameType, (byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length };
	}

	static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				b.write(buf, 0, n);
			}
			return b.toByteArray();
		} finally {
			in.close();
		}
	}

	private static void close(java.io.Closeable c) {
		try {
			c.close();
		} catch (IOException e) {
		}
	}

	static void log(String s) {
		System.out.println("[gateway] " + s);
	}
}
