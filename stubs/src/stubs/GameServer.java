// Stand-in for the game's server, which this machine cannot reach. A plain TCP server that speaks the
// client's framing (byte type, int payload length, payload), answers the login from what the client sent,
// then sends the packets of a script file, and prints every packet the client sends.
//
// Login (client packet 1: UTF name, UTF password): a password shorter than 4 characters is rejected with
// packet 4 (UTF reason); any other gets packet 3 built from the name, then the script's packets.
// Battle: the player's aim (21), shot (22), move (26) and jump (53) go back to the client as they came.
// Shop: items (72: byte count, then byte type, byte quantity) and weapons (74: byte shop index) are paid
// from the money given at login, at the client's prices (ITEM_COSTS, WEAPON_PRICES); the answer mirrors
// the request with the money left, or, when the money is short, packet 17 refuses it.
//
// Script file: one packet a line, "<type> <field> <field> ...", the fields in the order PacketHandler reads them:
//   b:1  byte     s:2  short    i:3  int      l:4  long     z:true  boolean
//   u:text  UTF string; u:"text with spaces" for spaces (no quotes inside)
//   h:0a0b  raw bytes, in hex (e.g. the data of packet 38 after its s: length)
// Other lines: "# ..." and blank lines are skipped; "sleep <ms>" pauses; "wait <type>" waits (up to 20 s)
// until the client has sent a packet of that type. The file is read anew at each login.
//
// Start: java -cp target/test-classes stubs.GameServer [port] [script]   (port 8110 by default)
// From a test: GameServer.start(port, scriptFile) ... GameServer.waitFor(type, ms) ... GameServer.stop()
package stubs;

import java.io.*;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class GameServer {

	private static ServerSocket server;
	private static String script;
	/** What the client sent, in order: {type, payload}. */
	private static final List<Object[]> received = new ArrayList<>();
	private static final StringBuffer log = new StringBuffer();
	private static final int[] ITEM_COSTS = { 0, 0, 30, 20, 20, 20, 30, 10, 10, 30, 30, 10, 50, 50 };
	private static final int[] WEAPON_PRICES = { 500, 1000, 2000 };

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8110, args.length > 1 ? args[1] : null);
		Thread.currentThread().join(); // serve until killed: the accepting thread is a daemon
	}

	/** Starts serving on port (0: any free port); returns the port. */
	public static synchronized int start(int port, String scriptFile) throws IOException {
		stop();
		script = scriptFile;
		synchronized (received) {
			received.clear();
		}
		log.setLength(0);
		final ServerSocket ss = new ServerSocket(port);
		server = ss;
		print("game server on port " + ss.getLocalPort());
		Thread t = new Thread(() -> {
			try {
				while (true) {
					Socket s = ss.accept();
					new Thread(() -> serve(s)).start();
				}
			} catch (IOException e) {
			}
		});
		t.setDaemon(true);
		t.start();
		return ss.getLocalPort();
	}

	public static synchronized void stop() {
		try {
			if (server != null)
				server.close();
		} catch (IOException e) {
		}
		server = null;
	}

	/** The payload of the first packet of this type the client sent and no earlier call took; null after ms. */
	public static byte[] waitFor(int type, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		synchronized (received) {
			while (true) {
				for (int i = 0; i < received.size(); i++) {
					Object[] p = received.get(i);
					if ((Integer) p[0] == type) {
						received.remove(i);
						return (byte[]) p[1];
					}
				}
				long rest = end - System.currentTimeMillis();
				if (rest <= 0)
					return null;
				received.wait(rest);
			}
		}
	}

	/** Everything the server printed since start. */
	public static String output() {
		return log.toString();
	}

	private static void print(String s) {
		log.append(s).append('\n');
		System.out.println("[game server] " + s);
	}

	private static void serve(Socket s) {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			int money = 0;
			while (true) {
				int type = in.readByte();
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				DataInputStream d = new DataInputStream(new ByteArrayInputStream(data));
				StringBuilder line = new StringBuilder("client sent ").append(type);
				if (type == 1) {
					String name = d.readUTF();
					String password = d.readUTF();
					line.append(" login u:").append(name);
					print(line.toString());
					money = login(out, name, password);
				} else {
					if (type == 42)
						line.append(" ping reply b:").append(d.readByte()).append(" l:").append(d.readLong());
					else
						line.append(" h:").append(hex(data));
					print(line.toString());
					if (type == 21 || type == 22 || type == 26 || type == 53)
						send(out, type, data);
					else if (type == 72 || type == 74)
						money = buy(out, type, d, money);
				}
				synchronized (received) {
					received.add(new Object[] { type, data });
					received.notifyAll();
				}
			}
		} catch (EOFException e) {
			print("client closed the connection");
		} catch (Exception e) {
			print("connection ended: " + e);
		}
		try {
			s.close();
		} catch (IOException e) {
		}
	}

	/** Answers a purchase request (72 or 74) and returns the money left. */
	private static int buy(DataOutputStream out, int type, DataInputStream d, int money) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream p = new DataOutputStream(b);
		int price = 0;
		if (type == 74) {
			int index = d.readByte();
			price = WEAPON_PRICES[index];
			p.writeByte(index);
		} else {
			int count = d.readByte();
			p.writeByte(count);
			for (int i = 0; i < count; i++) {
				int item = d.readByte();
				int quantity = d.readByte();
				price += ITEM_COSTS[item] * quantity;
				p.writeByte(item);
				p.writeByte(quantity);
			}
		}
		if (price > money) {
			b.reset();
			p.writeUTF("Không đủ tiền");
			send(out, 17, b.toByteArray());
			return money;
		}
		p.writeInt(money - price);
		send(out, type, b.toByteArray());
		return money - price;
	}

	/** Answers a login; returns the money the player was given. */
	private static int login(DataOutputStream out, String name, String password) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream p = new DataOutputStream(b);
		if (password.length() < 4) {
			p.writeUTF("Sai mật khẩu");
			send(out, 4, b.toByteArray());
			return 0;
		}
		int money = 1000 + 100 * name.length();
		p.writeInt(name.hashCode() & 0x7fff); // player id: packet 20 carries it as a short
		p.writeInt(money); // money
		p.writeByte(name.length() % 2); // character: one of the two
		p.writeInt(100 * name.length()); // rank points
		for (int i = 0; i < 14; i++) { // items: quantity, power
			p.writeByte(i % 3 + 1);
			p.writeShort(10 * i);
		}
		for (int i = 3; i < 6; i++) { // weapons 3..5: level, expiry (s)
			p.writeByte(i == 3 ? 1 : 0);
			p.writeShort(i == 3 ? 3600 : 0);
		}
		p.writeUTF("Chào " + name + "!");
		p.writeUTF("Máy chủ thử nghiệm");
		synchronized (received) {
			received.clear(); // the script's waits are for this login's packets
		}
		send(out, 3, b.toByteArray());
		final String file = script;
		if (file != null)
			new Thread(() -> {
				try {
					play(out, file);
				} catch (Exception e) {
					print("script: " + e);
				}
			}).start();
		return money;
	}

	private static void send(DataOutputStream out, int type, byte[] data) throws IOException {
		synchronized (out) {
			out.writeByte(type);
			out.writeInt(data.length);
			out.write(data);
			out.flush();
		}
		print("server sent " + type + " (" + data.length + " bytes)");
	}

	private static void play(DataOutputStream out, String file) throws Exception {
		BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		try {
			String line;
			while ((line = r.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				if (line.startsWith("sleep ")) {
					Thread.sleep(Long.parseLong(line.substring(6).trim()));
				} else if (line.startsWith("wait ")) {
					int type = Integer.parseInt(line.substring(5).trim());
					if (!seen(type, 20000))
						print("waited in vain for " + type);
				} else {
					int sp = line.indexOf(' ');
					int type = Integer.parseInt(sp < 0 ? line : line.substring(0, sp));
					send(out, type, fields(sp < 0 ? "" : line.substring(sp + 1)));
				}
			}
		} finally {
			r.close();
		}
	}

	/** Whether the client has sent a packet of this type (waiting up to ms), leaving it for waitFor. */
	private static boolean seen(int type, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		synchronized (received) {
			while (true) {
				for (Object[] p : received)
					if ((Integer) p[0] == type)
						return true;
				long rest = end - System.currentTimeMillis();
				if (rest <= 0)
					return false;
				received.wait(rest);
			}
		}
	}

	/** Encodes a line's typed fields. */
	static byte[] fields(String s) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		int i = 0;
		int n = s.length();
		while (i < n) {
			if (s.charAt(i) == ' ') {
				i++;
				continue;
			}
			char kind = s.charAt(i);
			if (i + 1 >= n || s.charAt(i + 1) != ':')
				throw new IOException("bad field at: " + s.substring(i));
			i += 2;
			int end;
			String v;
			if (kind == 'u' && i < n && s.charAt(i) == '"') {
				end = s.indexOf('"', i + 1);
				v = s.substring(i + 1, end);
				end++;
			} else {
				end = s.indexOf(' ', i);
				if (end < 0)
					end = n;
				v = s.substring(i, end);
			}
			i = end;
			switch (kind) {
			case 'b': out.writeByte(Integer.parseInt(v)); break;
			case 's': out.writeShort(Integer.parseInt(v)); break;
			case 'i': out.writeInt(Integer.parseInt(v)); break;
			case 'l': out.writeLong(Long.parseLong(v)); break;
			case 'z': out.writeBoolean(Boolean.parseBoolean(v)); break;
			case 'u': out.writeUTF(v); break;
			case 'h':
				for (int k = 0; k + 1 < v.length(); k += 2)
					out.writeByte(Integer.parseInt(v.substring(k, k + 2), 16));
				break;
			default: throw new IOException("bad field kind " + kind);
			}
		}
		return b.toByteArray();
	}

	static String hex(byte[] data) {
		StringBuilder sb = new StringBuilder();
		for (byte x : data)
			sb.append(String.format("%02x", x & 0xff));
		return sb.toString();
	}
}
