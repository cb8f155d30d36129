/*
 * Drives the game MIDlet from login into the lobby, boards, battles, inbox, notices and shop, each
 * test against its own GameServer script, and checks the game's static state. logIn writes the
 * script to a temporary file, starts a server on a new port, sets game.port, starts the MIDlet or
 * reuses the running one, resets it to the main screen and connects with the game's own keys.
 * Server packets arrive on other threads, so checks go through until, which polls Host.waitFor for
 * 8 s, and sent, which waits for a packet the client sent. bagSlot and item reach into
 * BoardScreen's private cursor and its items array.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.GameDialogs.dialogText;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.TextBox;

import org.junit.Test;

import stubs.GameServer;
import testhost.Host;

/** The game's lobby, battle, inbox, notices and shop, fed by the game server stand-in. */
public class GameLobbyTest {

	/**
	 * The same key codes as GameCoreTest, with LEFT and RIGHT added for the bag and for moving.
	 */
	static final int SOFT_L = -6, SOFT_R = -7, SELECT = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

	/** Starts the stand-in with script, then logs in as name from the main screen as a player would. */
	static void logIn(String name, String script) throws Exception {
		// Each call starts another server on a free port; game.port then names it, and the connect
		// screen's reload row reads it.
		File f = File.createTempFile("lobby", ".txt");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write(script.getBytes("UTF-8"));
		out.close();
		System.setProperty("game.port", String.valueOf(GameServer.start(0, f.getPath())));
		// Host.start returns at once if the MIDlet already runs, so the state left by earlier
		// tests is reset by hand below.
		Host.start("unnamed.TerrainMidlet");
		ConnectionManager.getInstance().disconnect();
		Game.closeDialogs();
		Game.menu.visible = false;
		Game.mainScreen.show();
		Host.key(SELECT); // the connect screen
		Host.key(SELECT);
		Host.key(SOFT_L); // "Nạp lại": the port set above
		ConnectContext c = Game.connectScreen;
		// The id is emptied directly and then typed key by key, while the password is set with no
		// keys at all.
		c.credentials.id = "";
		for (int i = 0; i < name.length(); i++)
			Host.key(name.charAt(i));
		c.settings.setValue("1234");
		Host.key(SOFT_L); // ConnectAction
	}

	/**
	 * Every wait here shares an 8 s limit and fails with what as the message.
	 */
	static void until(String what, final Callable<Boolean> c) throws Exception {
		assertTrue(what, Host.waitFor(c, 8000));
	}

	static void untilShown(final Object screen) throws Exception {
		until("shown: " + screen, new Callable<Boolean>() {
			public Boolean call() {
				// A screen counts as shown only with no dialog over it, since a dialog would take
				// the next keys.
				return Game.current == screen && Game.activeDialog == null;
			}
		});
	}

	static void untilDialog(final String text) throws Exception {
		until("dialog: " + text, new Callable<Boolean>() {
			public Boolean call() throws Exception {
				String t = dialogText();
				// Matches any open message or info dialog whose text contains text, so a notice
				// can be found by part of its wording.
				return t != null && t.indexOf(text) >= 0;
			}
		});
	}

	/**
	 * Sets BoardScreen's private bag cursor by reflection, so the keys after it start from a known
	 * slot.
	 */
	static void bagSlot(int i) throws Exception {
		Field f = BoardScreen.class.getDeclaredField("slot");
		f.setAccessible(true);
		f.setInt(Game.boardScreen, i);
	}

	/**
	 * Polls until bag slot index slot holds item type; -1 stands for an empty slot in
	 * bagSlotsTakeOnlyItemsHeld.
	 */
	static void item(final int slot, final int type) throws Exception {
		until("bag slot " + slot + " holds " + type, new Callable<Boolean>() {
			public Boolean call() {
				return Game.boardScreen.items[slot] == type;
			}
		});
	}

	/**
	 * The board's players vector holds one Rank per seat, in seat order.
	 */
	static Rank slot(int i) {
		return (Rank) Game.boardScreen.players.elementAt(i);
	}

	/**
	 * Waits up to 5 s for a packet of this type from the client and fails if none came; the stream
	 * then reads its fields in order.
	 */
	static DataInputStream sent(int type) throws Exception {
		byte[] b = GameServer.waitFor(type, 5000);
		assertNotNull("client sent " + type, b);
		return new DataInputStream(new ByteArrayInputStream(b));
	}

	@Test
	public void lobbyRoomsBoardsAndBoard() throws Exception {
		// The id this test expects the server to give binh: the name's hashCode masked to 15 bits.
		final int me = "binh".hashCode() & 0x7fff;
		// Type 6 lists two rooms and type 8 seats three players after the client's join; the later
		// packets carry what the assertions below match by value: cat in seat 4, the ready mark,
		// bet 250, mode 0, map 3, character 1 and bob (777) leaving.
		logIn("binh", "6 b:0 b:1 b:3 b:0 b:1 b:2 b:5 b:0\nwait 7\n"
				+ "7 b:1 b:0 b:0 b:0 z:false i:100 z:false u:\"Bàn vui\" b:4 b:1 b:1 b:0 z:true i:500 z:false u:Cao b:4\nwait 8\n"
				+ "8 i:777 i:100 b:2 b:1 i:777 u:bob i:500 i:100 b:1 z:false i:-1 i:" + me + " u:binh i:1400 i:400 b:0 z:false i:-1\n"
				+ "12 b:3 i:888 u:cat i:900 i:200 b:1\nwait 16\n16 i:" + me + " z:true\n19 s:0 i:250\n73 b:0\n70 b:3\n"
				+ "wait 69\n69 i:" + me + " b:1\n14 i:777 i:" + me + "\n");
		untilShown(Game.roomListScreen);
		assertEquals(2, RoomListScreen.rooms.size());
		assertEquals(5, ((RoomInfo) RoomListScreen.rooms.elementAt(1)).playerCount);
		// DOWN selects room index 1, which the client sends as the one byte of its type-7 request.
		Host.key(DOWN);
		Host.key(SOFT_L); // "Vào": the boards of room 2
		assertEquals(1, sent(7).readByte());
		untilShown(Game.boardListScreen);
		assertEquals(1, Game.boardListScreen.roomIndex);
		assertEquals(2, ConnectContext.boards.size());
		assertEquals("Cao", ((BoardInfo) ConnectContext.boards.elementAt(1)).name);
		assertTrue(((BoardInfo) ConnectContext.boards.elementAt(1)).hasPassword);
		// The join request carries room 1 and board 0.
		Host.key(SOFT_L); // join the first board
		DataInputStream join = sent(8);
		assertEquals(1, join.readByte());
		assertEquals(0, join.readByte());
		untilShown(Game.boardScreen);
		// Map 2, mode 1, bet 100 and owner 777 all come from the type-8 reply.
		assertEquals(2, Engine.mapIndex);
		assertEquals(1, Engine.mode);
		assertEquals(100, Game.boardScreen.bet);
		assertEquals(777, Game.boardScreen.ownerId);
		// Seat 0 is the owner 777 and shows as active, seat 1 is empty with id -1, and binh sits
		// in seat 2.
		assertTrue(slot(0).active); // the owner
		assertEquals(-1, slot(1).id);
		assertEquals("binh", slot(2).name);
		until("cat joins slot 4", new Callable<Boolean>() {
			public Boolean call() {
				return Game.boardScreen.players.size() == 4 && "cat".equals(slot(3).name);
			}
		});
		Host.key(SELECT); // "Sẵn sàng"
		assertTrue(sent(16).readBoolean());
		// Ready, bet 250, mode 0 and map 3 all come from packets that follow the ready request, so
		// one wait covers them.
		until("ready, bet, mode and map", new Callable<Boolean>() {
			public Boolean call() {
				return slot(2).active && Game.boardScreen.bet == 250 && Engine.mode == 0 && Engine.mapIndex == 3;
			}
		});
		Host.key(SOFT_L); // "Nhân vật"
		assertSame(Game.characterScreen, Game.current);
		Host.key(DOWN);
		Host.key(SOFT_L); // "Chọn": the second character
		// DOWN chose list index 1, which is sent as the character byte.
		assertEquals(1, sent(69).readByte());
		// The character change and bob's departure, which makes binh (me) the owner, arrive as
		// separate packets; one wait checks them together.
		until("character changed, bob left, binh owns the board", new Callable<Boolean>() {
			public Boolean call() {
				return slot(2).character == 1 && TerrainMidlet.player.character == 1 && slot(0).id == -1
						&& Game.boardScreen.ownerId == me && Game.activeDialog == null;
			}
		});
		Host.key(SOFT_R); // back to the board
		assertSame(Game.boardScreen, Game.current);
		Host.key(SOFT_R); // "Rời bàn": BackToBoardListAction goes back to the board list
		// Leaving the board sends a type-14 packet.
		assertNotNull(sent(14));
		assertSame(Game.boardListScreen, Game.current);
		// SOFT_R on the board list returns to the room list.
		Host.key(SOFT_R);
		assertSame(Game.roomListScreen, Game.current);
	}

	@Test
	public void battle() throws Exception {
		int me = "minh".hashCode() & 0x7fff;
		// minh owns seat 0 with bob in seat 1; after the client's start request the server starts
		// a two-fighter battle, then moves, aims and jumps the fighters, fires a shot and sends
		// the result, each value checked below.
		logIn("minh", "8 i:" + me + " i:100 b:1 b:0 i:" + me + " u:minh i:1400 i:400 b:0 z:false i:777 u:bob i:500 i:100 b:1 z:true\n"
				+ "wait 20\n20 b:0 b:2 s:" + me + " s:5 s:777 s:7 s:-1 s:-1 s:-1 s:-1 s:-1 s:-1\n"
				+ "21 b:1 s:2000 s:300\n26 b:0 b:5\n53 b:1 s:1000 s:4000\n51 b:0 s:30\n24 b:0\n52 i:" + me + " i:50 i:1500\n"
				+ "22 b:0 b:1 s:60 s:100 s:785 b:30 b:2\n25 b:1\n50 b:0 b:0 i:100\n");
		untilShown(Game.boardScreen);
		// Counts of items 12 and 13 before the start: a battle with an item in bag index 4 must
		// use one of item 12 and leave item 13 alone.
		final int bags = ItemShop.getItem(12).quantity;
		final int bags2 = ItemShop.getItem(13).quantity;
		// Cursor to index 3; RIGHT moves it to index 4, the fifth slot, and DOWN puts the first
		// held item, type 0, there.
		bagSlot(3);
		Host.key(RIGHT);
		Host.key(DOWN); // bag slot 5: the first item held
		assertEquals(0, Game.boardScreen.items[4]);
		Host.key(SELECT); // the owner starts
		assertNotNull(sent(20));
		untilShown(Game.gameScreen);
		assertEquals(bags - 1, ItemShop.getItem(12).quantity);
		assertEquals(bags2, ItemShop.getItem(13).quantity);
		// The battle built from the server's type-20 packet.
		final Battle b = Battle.current;
		assertEquals("minh", b.players[0].name);
		assertEquals("bob", b.players[1].name);
		// Only two seats were filled, so the third fighter is null.
		assertNull(b.players[2]);
		// Waiting for a shot in flight first keeps the loop below from ending before the battle
		// has played.
		until("the shot flies", new Callable<Boolean>() {
			public Boolean call() {
				return b.flying;
			}
		});
		// PacketHandler waits for both shots to land before it hands on the next packet (25)
		while (b.flying || Game.gameScreen.result == null && b.players[1].state != Fighter.DEAD) {
			assertTrue(b.players[1].alive() || !b.flying);
			Thread.sleep(10);
		}
		assertEquals(2000, b.players[1].angle);
		assertEquals(b.ground[b.players[1].x], b.players[1].y); // landed from the jump
		assertTrue(b.players[1].x > 300);
		// The move of 5 in the type-26 packet places minh at WIDTH / 16 + 5.
		assertEquals(Battle.WIDTH / 16 + 5, b.players[0].x);
		assertEquals(60, b.players[0].hp);
		// The money packet's 50 shows above minh as "+50~".
		assertEquals("+50~", b.players[0].text);
		until("the result", new Callable<Boolean>() {
			public Boolean call() {
				return Game.gameScreen.result != null;
			}
		});
		assertEquals(Fighter.DEAD, b.players[1].state);
		assertEquals("minh thắng", Game.gameScreen.result[0]);
		// 1600 is the total the script's money and result packets lead to.
		assertEquals(1600, TerrainMidlet.player.money);
		assertFalse(Battle.running);
		untilShown(Game.boardScreen);
		// Back on the board, bob's seat is no longer marked active.
		assertFalse(slot(1).active);
	}

	@Test
	public void inbox() throws Exception {
		// The inbox is static and keeps messages across tests, so this test starts it empty.
		Game.inboxScreen.messages.removeAllElements();
		// Three type-5 messages with ids 42, 43 and 44 follow the room list; the first raises the
		// new-message dialog.
		logIn("an", "6 b:0 b:1 b:3 b:0\n5 i:42 u:bob u:\"Chào bạn\"\n5 i:43 u:cat u:\"Đi chơi không\"\n5 i:44 u:dan u:\"Xin chào\"\n");
		untilDialog("Tin nhắn mới từ bob");
		until("three messages", new Callable<Boolean>() {
			public Boolean call() {
				return Game.inboxScreen.messages.size() == 3;
			}
		});
		Host.key(SOFT_L); // read now
		assertSame(Game.inboxScreen, Game.current);
		Host.key(SOFT_L); // InboxMenuAction
		assertEquals(4, Game.menu.options.size());
		// The first menu row deletes the selected message, bob's, which leaves cat's first.
		Host.key(SOFT_L); // "Xóa"
		assertEquals(2, Game.inboxScreen.messages.size());
		assertEquals("cat", ((ChatMessage) Game.inboxScreen.messages.elementAt(0)).sender);
		Host.key(SOFT_L);
		Host.key(DOWN);
		Host.key(DOWN);
		Host.key(SOFT_L); // "Soạn tin mới"
		untilDialog("Để soạn tin mới");
		// OK closes the hint; SOFT_L reopens the menu, where UP wraps to its last row.
		Host.key(SOFT_L);
		Host.key(SOFT_L);
		Host.key(UP);
		Host.key(SOFT_L); // "Thêm làm bạn"
		// The friend request names cat, the sender of the selected message.
		assertEquals("cat", sent(45).readUTF());
		untilDialog("Đã gửi lời mời kết bạn tới cat");
		Host.key(SOFT_L);
		// DOWN moves to dan's message, now index 1; SELECT opens it.
		Host.key(DOWN);
		Host.key(SELECT); // ReadMessageAction: read dan's message
		assertEquals("Xin chào", dialogText());
		assertEquals("Trả lời", Game.messageDialog.firstOption.label);
		Host.key(SOFT_R); // "Đóng"
		assertNull(Game.activeDialog);
		assertSame(Game.inboxScreen, Game.current);
		Host.key(SELECT);
		// Replying leaves Game for the phone's TextBox; its "Gửi" command is chosen through
		// Host.command.
		Host.key(SOFT_L); // "Trả lời": the phone's text box
		assertTrue(Host.current() instanceof TextBox);
		((TextBox) Host.current()).setString("Ok");
		Host.command("Gửi");
		// The reply carries the original message id 44, the recipient and the text.
		DataInputStream reply = sent(5);
		assertEquals(44, reply.readInt());
		assertEquals("dan", reply.readUTF());
		assertEquals("Ok", reply.readUTF());
		// After sending, the display is back on Game.
		assertTrue(Host.current() instanceof Game);
		Host.key(SOFT_L);
		Host.key(SOFT_L);
		Host.key(DOWN);
		Host.key(SOFT_L); // "Xóa hết"
		assertEquals(0, Game.inboxScreen.messages.size());
		Host.key(SOFT_R); // LeaveInboxAction
		assertSame(Game.roomListScreen, Game.current);
	}

	@Test
	public void noticesAndLists() throws Exception {
		// The first sleep lets the login info screen be handled before the clan invitation; wait
		// 63 holds the rest until the client answers it, and each later packet follows 700 ms
		// after the one before so its dialog can be awaited in turn.
		logIn("hoa", "sleep 2500\n63 u:\"bob mời bạn vào bang Rồng\" u:clan u:bob\nwait 63\n"
				+ "10 u:\"Bảo trì lúc 22h\"\nsleep 700\n9 i:3 u:\"Sự kiện mới\"\nsleep 700\n11 s:0 i:4321\nsleep 700\n"
				+ "17 u:\"Bàn đã đầy\"\nsleep 700\n34 i:5 u:bob i:900 i:350 i:7 i:2 i:1 i:1\nsleep 700\n"
				+ "35 u:bob z:true u:\"Đang chơi\" u:\"Xin chào\"\nsleep 700\n36 i:5 u:bob i:6 u:cat\nsleep 700\n"
				+ "29 i:5 u:bob i:900 b:0 b:1\nsleep 700\n30 b:0 i:5 u:bob i:900 b:0 i:350\nsleep 700\n32 b:4\nsleep 700\n"
				+ "33 b:2\nsleep 700\n71 i:12 b:3\nsleep 700\n38 s:7 s:3 h:010203\nsleep 700\n"
				+ "44 u:bob u:\"trực tuyến\" u:vui\nsleep 700\n45 u:cat\nsleep 700\n46 u:\"dan đã đồng ý\"\nsleep 700\n48 u:Rồng u:bob\n");
		until("the info screen", new Callable<Boolean>() {
			public Boolean call() {
				return Game.activeDialog == Game.infoScreen;
			}
		});
		// The info screen first shows the greeting; SOFT_L switches it to the detail text.
		assertEquals("Chào hoa!", dialogText());
		Host.key(SOFT_L); // NoticeDetailAction
		assertSame(Game.infoScreen, Game.activeDialog);
		assertEquals("Máy chủ thử nghiệm", dialogText());
		Host.key(SOFT_R); // CloseInfoAction
		assertNull(Game.activeDialog);
		untilDialog("bob mời bạn vào bang Rồng");
		Host.key(SOFT_L); // accept
		// The answer echoes the invitation's two strings and true for accepted.
		DataInputStream answer = sent(63);
		assertEquals("clan", answer.readUTF());
		assertEquals("bob", answer.readUTF());
		assertTrue(answer.readBoolean());
		// One expected text per packet, in the order the script sends them; each is matched as
		// part of a dialog's text.
		String[] shown = { "Bảo trì lúc 22h", "Sự kiện mới", "Tiền của bạn: 4321~", "Bàn đã đầy",
				"Tên: bob. Tiền: 900~. Level: 3+16%. Thắng: 7. Thua: 3. Hòa: 1", "Trạng thái: Đang chơi", "bob\ncat",
				"1. bob (trực tuyến)", "1. bob Lv3 Tập sự", "Bạn đứng thứ 5 trên", "bang hội số 2", "thứ 12 trong top cấp Hạ sĩ",
				"Đã nhận tệp số 7 (3 byte)", "bob - trực tuyến: vui", "cat muốn kết bạn", "dan đã đồng ý", "bob mời bạn vào bang hội Rồng" };
		for (int i = 0; i < shown.length; i++)
			untilDialog(shown[i]);
		// The two notices are kept in InfoScreen.texts at indexes 0 and 1.
		assertEquals("Bảo trì lúc 22h", InfoScreen.texts[0]);
		assertEquals("Sự kiện mới", InfoScreen.texts[1]);
		assertEquals(4321, TerrainMidlet.player.money);
		// File 7 came as the three bytes 01 02 03, so index 2 holds 3.
		assertEquals(3, ((FileData) FileData.received.get(new Integer(7))).data[2]);
	}

	@Test
	public void playersOwnBattleByKeysAndALeaver() throws Exception {
		int me = "lan".hashCode() & 0x7fff;
		// The server waits for the client's jump (53) before sending bob's aim and his departure
		// (14), then sends the result 1.5 s later.
		logIn("lan", "8 i:" + me + " i:100 b:1 b:0 i:" + me + " u:lan i:1400 i:400 b:0 z:false i:777 u:bob i:500 i:100 b:1 z:true\n"
				+ "wait 20\n20 b:0 b:2 s:" + me + " s:5 s:777 s:7 s:-1 s:-1 s:-1 s:-1 s:-1 s:-1\n"
				+ "wait 53\n21 b:1 s:2000 s:300\n14 i:777 i:" + me + "\nsleep 1500\n50 b:0 b:0 i:100\n");
		untilShown(Game.boardScreen);
		Host.key(SELECT); // the owner starts
		untilShown(Game.gameScreen);
		final Battle b = Battle.current;
		final Fighter lan = b.players[0];
		assertEquals("lan", lan.name);
		// RIGHT on the player's own turn sends a move of 5 for fighter 0.
		Host.key(RIGHT);
		DataInputStream move = sent(26);
		assertEquals(0, move.readByte());
		assertEquals(5, move.readByte());
		until("moved", new Callable<Boolean>() {
			public Boolean call() {
				return lan.x == Battle.WIDTH / 16 + 5;
			}
		});
		// UP raises the aim by 87 from 785; the packet carries fighter 0, the new angle and lan's
		// x.
		Host.key(UP);
		DataInputStream aim = sent(21);
		assertEquals(0, aim.readByte());
		assertEquals(785 + 87, aim.readShort());
		assertEquals(lan.x, aim.readShort());
		until("aimed", new Callable<Boolean>() {
			public Boolean call() {
				return lan.angle == 785 + 87;
			}
		});
		// A copy of the ground heights before firing; any column whose value grows afterwards
		// shows the crater.
		final int[] ground = (int[]) b.ground.clone();
		// Key '3' is pressed before firing; the fire packet then holds two zero bytes, a start 10
		// above lan, the aim, and the bytes 55 and 1.
		Host.key('3');
		Host.key(SELECT); // fire
		DataInputStream fire = sent(22);
		assertEquals(0, fire.readByte());
		assertEquals(0, fire.readByte());
		assertEquals(lan.x, fire.readShort());
		assertEquals(lan.y - 10, fire.readShort());
		assertEquals(785 + 87, fire.readShort());
		assertEquals(55, fire.readByte());
		assertEquals(1, fire.readByte());
		until("the shot lands and leaves its crater", new Callable<Boolean>() {
			public Boolean call() {
				for (int x = 0; x < Battle.WIDTH; x++)
					if (b.ground[x] > ground[x])
						return !b.flying;
				return false;
			}
		});
		// Key '0' sends a jump for fighter 0 with the value 1500.
		Host.key('0');
		DataInputStream jump = sent(53);
		assertEquals(0, jump.readByte());
		assertEquals(1500, jump.readShort());
		until("jumped and landed", new Callable<Boolean>() {
			public Boolean call() {
				return lan.x > Battle.WIDTH / 16 + 5 && lan.state == Fighter.STAND;
			}
		});
		// bob's aim arrives after the jump, then his departure marks him LEFT during his own turn.
		until("bob's turn, and bob has left", new Callable<Boolean>() {
			public Boolean call() {
				return b.turn == 1 && b.players[1].state == Fighter.LEFT;
			}
		});
		Host.key(RIGHT);
		// No move packet may come within 500 ms, since it is not the player's turn.
		assertNull(GameServer.waitFor(26, 500)); // not the player's turn
		until("the result", new Callable<Boolean>() {
			public Boolean call() {
				return Game.gameScreen.result != null;
			}
		});
		Host.key(SELECT); // "OK"
		assertSame(Game.boardScreen, Game.current);
		// bob's seat is emptied once the battle ends.
		assertEquals(-1, slot(1).id);
	}

	@Test
	public void characterScreenBuysItemsAndWeapons() throws Exception {
		int me = "tuan".hashCode() & 0x7fff;
		// tuan alone on the board, as its owner, with money 1400.
		logIn("tuan", "8 i:" + me + " i:100 b:1 b:0 i:" + me + " u:tuan i:1400 i:400 b:0 z:false\n");
		untilShown(Game.boardScreen);
		Host.key(SOFT_L); // "Nhân vật"
		final CharacterScreen c = Game.characterScreen;
		assertSame(c, Game.current);
		Host.key(UP); // the last item, below the soft-key bar until the screen scrolls
		assertEquals("Mua", c.firstOption.label);
		// Scrolling follows the selection of the last row, so it is polled until scroll is
		// positive.
		until("scrolled", new Callable<Boolean>() {
			public Boolean call() {
				return c.scroll > 0;
			}
		});
		Host.key(SOFT_L);
		// The buy packet carries 1, item 13 and a count of 1.
		DataInputStream buy = sent(72);
		assertEquals(1, buy.readByte());
		assertEquals(13, buy.readByte());
		assertEquals(1, buy.readByte());
		// The reply shows the purchase and 1350 left; item 13 is then held 3 times.
		untilDialog("Đã mua: Túi đựng item 2 x1. Còn 1350~");
		assertEquals(3, ItemShop.getItem(13).quantity);
		Host.key(SOFT_L);
		// DOWN wraps from the last row to the first, a character row offering "Chọn".
		Host.key(DOWN);
		assertEquals("Chọn", c.firstOption.label);
		// Five more rows down reach weapon 3, already held since login, so SOFT_L sends no type-74
		// packet.
		for (int i = 0; i < 5; i++)
			Host.key(DOWN);
		Host.key(SOFT_L); // weapon 3 is held: nothing to buy
		assertNull(GameServer.waitFor(74, 500));
		// The next weapon costs 1000: money goes from 1350 to 350 and its level becomes 1.
		Host.key(DOWN);
		Host.key(SOFT_L);
		assertEquals(1, sent(74).readByte());
		until("the weapon bought", new Callable<Boolean>() {
			public Boolean call() {
				return Weapons.levels[4] == 1 && TerrainMidlet.player.money == 350 && Game.activeDialog == null;
			}
		});
		Host.key(DOWN);
		Host.key(SOFT_L); // 2000~: refused
		untilDialog("Không đủ tiền");
		assertEquals(0, Weapons.levels[5]);
		assertEquals(350, TerrainMidlet.player.money);
	}

	/** The bag takes only items held (none of the bags or characters); slots 5 and 6 need the bag items. */
	@Test
	public void bagSlotsTakeOnlyItemsHeld() throws Exception {
		// Needs no server: the board screen is shown directly in the running MIDlet.
		Host.start("unnamed.TerrainMidlet");
		Game.closeDialogs();
		Game.menu.visible = false;
		Game.boardScreen.show();
		// Fourteen items, types 0 to 13, each held 0 times except types 5 and 13, held twice.
		Vector v = new Vector();
		for (int i = 0; i < 14; i++)
			v.addElement(new Item((byte) i, (byte) (i == 5 || i == 13 ? 2 : 0), (short) 0));
		ItemShop.setItems(v);
		int[] items = Game.boardScreen.items;
		// -1 marks every bag slot empty before the keys.
		for (int i = 0; i < items.length; i++)
			items[i] = -1;
		bagSlot(0);
		// Each DOWN moves slot 0 to the next choice: 0, 1, 5, then empty; UP then goes back to 5.
		int[] down = { 0, 1, 5, -1 };
		for (int i = 0; i < down.length; i++) {
			Host.key(DOWN);
			item(0, down[i]);
		}
		Host.key(UP);
		item(0, 5);
		// From index 0, two LEFT presses wrap to index 4, which stays empty with no item 12 held.
		Host.key(LEFT);
		Host.key(LEFT); // slot 5: no bag item 12
		Host.key(DOWN);
		item(4, -1);
		Host.key(RIGHT); // slot 6: bag item 13 held
		Host.key(UP);
		item(5, 5);
		// With item 13 gone, a new board keeps slot 0's item 5 but clears index 5.
		ItemShop.getItem(13).quantity = 0;
		Game.boardScreen.setPlayers(1, 0, new Vector()); // a new board: the bag keeps what is still held
		item(0, 5);
		item(5, -1);
	}
}
