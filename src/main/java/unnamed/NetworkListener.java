/*
 * Callbacks that PacketHandler makes as server packets arrive, each carrying the fields decoded
 * from one packet; onConnected and onDisconnected come from its notify methods instead. The
 * handler holds one listener, set through setListener.
 */
package unnamed;

import java.util.Vector;

/**
 * What PacketHandler hands on from the game server; GameListener is the one implementation.
 */
public interface NetworkListener {
	void onConnected();
	void onDisconnected();
	void onLoginSuccess();
	void onLoginFailed(String reason);
	void onChatMessage(ChatMessage message);
	/**
	 * The packet gives number before text, but the handler passes it second.
	 */
	void onNotice(String text, int number);
	void onServerMessage(String text);
	void onMoneyUpdate(int money);
	void onPlayerReady(int playerId, boolean ready);
	void onError(String text);
	void onPlayerList(Vector players);
	void onRankList(byte listType, Vector players);
	void onPlayerIndex(byte index);
	void onClanId(byte clanId);
	void onProfile(String name, boolean online, String status, String message);
	void onSearchResult(Vector players);
	void onFileData(FileData file);
	void onFriendList(Vector friends);
	void onFriendRequest(String name);
	void onFriendResponse(String text);
	void onClanInvite(String clan, String from);
	void onMapChanged(byte map);
	void onTopUpdate(int position, byte tier);
}
