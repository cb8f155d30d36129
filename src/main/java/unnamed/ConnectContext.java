package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

/**
 * The connect screen and the session's shared state. The player types the account name and the
 * password (up/down picks the field, the clear key erases); "Đăng nhập" (ConnectAction) connects to target, the
 * server that the game.host and game.port settings name; "Quay lại" (ConnectEndAction) cancels; the
 * centre key opens a menu with "Nạp lại" (ConnectRefreshAction: the saved account back into the
 * fields), "Lưu" (ConnectUpdateAction: saves the fields as the account) and the memory clean-up
 * (GcStartAction).
 */
public final class ConnectContext extends Screen implements Action {

	static {
		CalraRel.classLoaded("ConnectContext");
	}

	private static final String STORE = "game";

	/** True from the connect request until the server answers the login or the attempt ends. */
	public static boolean connecting;
	/** The board list Game.boardListScreen shows (PacketHandler, packet 7); null before one arrived. */
	public static Vector boards;

	/** The server, "host:port". */
	public String target;
	public Credentials credentials = new Credentials();
	private int field;

	public ConnectContext() {
		settings = new Config("");
		firstOption = new Option("Đăng nhập", new ConnectAction(this, credentials));
		secondOption = new Option("Menu", this);
		thirdOption = new Option("Quay lại", new ConnectEndAction(this));
		refresh();
	}

	/** The centre key's menu. */
	public final void run() {
		Vector v = new Vector();
		v.addElement(new Option("Nạp lại", new ConnectRefreshAction(this)));
		v.addElement(new Option("Lưu", new ConnectUpdateAction(this)));
		v.addElement(new Option("Dọn bộ nhớ", new GcStartAction(this)));
		Game.menu.open(v, 0);
	}

	/** Reads the server setting again and puts the saved account (if any) into the fields. */
	public final void refresh() {
		target = TerrainMidlet.setting("game.host", "localhost") + ":" + TerrainMidlet.setting("game.port", "8110");
		String id = "";
		String password = "";
		try {
			RecordStore rs = CalraRel.openRecordStore(STORE, true, "ConnectContext");
			if (rs.getNumRecords() > 0) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
				id = in.readUTF();
				password = in.readUTF();
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			ImageLoader.log("load account: " + e);
		}
		credentials.id = id;
		settings.setValue(password);
	}

	/** Saves the context's fields as the account. */
	public static void update(ConnectContext c) {
		try {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(b);
			out.writeUTF(c.credentials.id);
			out.writeUTF(c.settings.getValue());
			byte[] data = b.toByteArray();
			RecordStore rs = CalraRel.openRecordStore(STORE, true, "ConnectContext");
			if (rs.getNumRecords() > 0)
				rs.setRecord(1, data, 0, data.length);
			else
				rs.addRecord(data, 0, data.length);
			rs.closeRecordStore();
			Game.showMessage("Đã lưu tài khoản");
		} catch (Exception e) {
			Game.showMessage("Không lưu được: " + e.getMessage());
		}
	}

	/** Cancels: drops the connection being made (or held) and goes back to the main screen. */
	public static void end(ConnectContext c) {
		ConnectionManager.getInstance().disconnect();
		Game.closeDialogs();
		Game.mainScreen.show();
	}

	public static void setBoards(Vector list) {
		boards = list;
	}

	protected final void handleKey(int keyCode, int action) {
		if (keyCode < 0 && (action == Canvas.UP || action == Canvas.DOWN)) {
			field ^= 1;
			return;
		}
		String s = field == 0 ? credentials.id : settings.getValue();
		if (keyCode == Game.KEY_CLEAR || keyCode == 8) {
			if (s.length() > 0)
				s = s.substring(0, s.length() - 1);
		} else if (keyCode >= 32 && s.length() < 20) {
			s += (char) keyCode;
		} else {
			return;
		}
		if (field == 0)
			credentials.id = s;
		else
			settings.setValue(s);
	}

	public final void paint(Graphics g) {
		TextRenderer f = TextRenderer.font;
		int lh = f.lineHeight();
		g.setColor(0x102040);
		g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
		int y = 10;
		f.drawString(g, "Máy chủ: " + target, 6, y, TextRenderer.LEFT);
		y += lh * 2;
		String pw = settings.getValue();
		StringBuffer stars = new StringBuffer();
		for (int i = 0; i < pw.length(); i++)
			stars.append('*');
		for (int i = 0; i < 2; i++) {
			f.drawString(g, i == 0 ? "Tên:" : "Mật khẩu:", 6, y, TextRenderer.LEFT);
			y += lh;
			Frame.drawFrame(6, y, Game.screenWidth - 12, lh + 6, g);
			if (i == field) {
				g.setColor(0xe0a020);
				g.drawRect(5, y - 1, Game.screenWidth - 11, lh + 7);
			}
			f.drawString(g, i == 0 ? credentials.id : stars.toString(), 10, y + 3, TextRenderer.LEFT);
			y += lh + 12;
		}
		if (connecting)
			f.drawString(g, "Đang kết nối...", Game.centerX, y, TextRenderer.CENTER);
		super.paint(g);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ConnectContext");
	}

	public static void staticSuperCleaningRoutine() {
		connecting = false;
		boards = null;
	}
}
