/*
 * GameListener turns each server callback into a message box, an info page or a stored value. It
 * writes the shared state of Game, ConnectContext, TerrainMidlet.player, InfoScreen and FileData.
 * Several callbacks decide between a message and silence by whether a battle screen or a dialog is
 * showing. The list callbacks build one text with a StringBuffer and open it on the info screen.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * The program's NetworkListener (Game wires it to PacketHandler): each callback shows or keeps what arrived.
 */
public final class GameListener implements NetworkListener {

	static {
		CalraRel.classLoaded("GameListener");
	}

	public void onConnected() {
		ImageLoader.log("connected");
	}

	/** The connection ended without the player asking: says so once, then BackToBoardListAction leads back. */
	public synchronized void onDisconnected() {
		ConnectionManager m = ConnectionManager.getInstance();
		// With no connection held there is nothing to end, so the box is not shown.
		if (m.connection == null)
			return;
		m.disconnect();
		ConnectContext.connecting = false;
		ConnectContext.boards = null;
		// The menu is closed so it is not left open behind the message.
		Game.menu.visible = false;
		Game.showMessage("Mất kết nối với máy chủ", new BackToBoardListAction(this));
	}

	/** PacketHandler has set the player's rank, items, weapons and notices; the notices come next. */
	public void onLoginSuccess() {
		ConnectContext.connecting = false;
		// The player's name is taken from the id typed on the connect screen.
		TerrainMidlet.player.name = Game.connectScreen.credentials.id;
		Game.closeDialogs();
		Game.infoScreen.show();
	}

	public void onLoginFailed(String reason) {
		ConnectContext.connecting = false;
		ConnectionManager.getInstance().disconnect();
		Game.showMessage(reason);
	}

	public void onChatMessage(ChatMessage message) {
		Game.inboxScreen.add(message);
		// The question is asked only outside a battle and with no dialog open, so it never
		// replaces an open box. Answering yes runs the inbox screen as the action; the message is
		// stored either way.
		if (Game.current != Game.gameScreen && Game.activeDialog == null)
			Game.showConfirm("Tin nhắn mới từ " + message.sender + ". Đọc ngay?", Game.inboxScreen);
	}

	public void onNotice(String text, int number) {
		// Notices are kept in slot 1 of InfoScreen.texts and server messages in slot 0.
		InfoScreen.texts[1] = text;
		Game.infoScreen.open("Thông báo số " + number, text);
	}

	public void onServerMessage(String text) {
		InfoScreen.texts[0] = text;
		Game.showMessage(text);
	}

	public void onMoneyUpdate(int money) {
		// The money is stored even during a battle; only the message is held back there.
		TerrainMidlet.player.money = money;
		if (Game.current != Game.gameScreen)
			Game.showMessage("Tiền của bạn: " + money + "~");
	}

	public void onPlayerReady(int playerId, boolean ready) {
		Game.boardScreen.setReady(playerId, ready);
	}

	public void onError(String text) {
		Game.showMessage(text);
	}

	public void onPlayerList(Vector players) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < players.size(); i++) {
			Rank r = (Rank) players.elementAt(i);
			// Numbered from 1, with a mark for active players.
			b.append(i + 1).append(". ").append(r.name).append(r.active ? " (trực tuyến)" : "").append('\n');
		}
		Game.infoScreen.open("Người chơi", b.toString());
	}

	public void onRankList(byte listType, Vector players) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < players.size(); i++) {
			Rank r = (Rank) players.elementAt(i);
			// stats.first is shown as the level, and rankCode indexes Rank.rankNames.
			b.append(i + 1).append(". ").append(r.name).append(" Lv").append(r.stats.first).append(' ')
					.append(Rank.rankNames[r.rankCode]).append('\n');
		}
		Game.infoScreen.open("Bảng xếp hạng " + (listType + 1), b.toString());
	}

	public void onPlayerIndex(byte index) {
		Game.showMessage("Bạn đứng thứ " + (index + 1) + " trên bảng xếp hạng");
	}

	public void onClanId(byte clanId) {
		// A negative id means the player is in no clan.
		Game.showMessage(clanId < 0 ? "Bạn chưa vào bang hội nào" : "Bạn thuộc bang hội số " + clanId);
	}

	public void onProfile(String name, boolean online, String status, String message) {
		Game.infoScreen.open(name, (online ? "Đang trực tuyến" : "Không trực tuyến") + "\nTrạng thái: " + status + "\n" + message);
	}

	public void onSearchResult(Vector players) {
		StringBuffer b = new StringBuffer(players.size() == 0 ? "Không tìm thấy ai" : "");
		for (int i = 0; i < players.size(); i++)
			b.append(((Rank) players.elementAt(i)).name).append('\n');
		Game.infoScreen.open("Kết quả tìm kiếm", b.toString());
	}

	public void onFileData(FileData file) {
		// Files are kept by id, so a file with an id already received replaces the earlier one.
		FileData.received.put(new Integer(file.id), file);
		Game.showMessage("Đã nhận tệp số " + file.id + " (" + file.data.length + " byte)");
	}

	public void onFriendList(Vector friends) {
		StringBuffer b = new StringBuffer(friends.size() == 0 ? "Chưa có bạn bè" : "");
		for (int i = 0; i < friends.size(); i++) {
			FriendInfo f = (FriendInfo) friends.elementAt(i);
			b.append(f.name).append(" - ").append(f.status).append(": ").append(f.message).append('\n');
		}
		Game.infoScreen.open("Bạn bè", b.toString());
	}

	public void onFriendRequest(String name) {
		Game.showMessage(name + " muốn kết bạn với bạn");
	}

	public void onFriendResponse(String text) {
		Game.showMessage(text);
	}

	public void onClanInvite(String clan, String from) {
		Game.showMessage(from + " mời bạn vào bang hội " + clan);
	}

	public void onMapChanged(byte map) {
		Engine.mapIndex = map;
		Game.closeDialogs();
	}

	public void onTopUpdate(int position, byte tier) {
		// The position is shown as received, while onPlayerIndex adds 1 to its index.
		Game.showMessage("Bạn đứng thứ " + position + " trong top cấp " + Rank.rankNames[tier]);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("GameListener");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
