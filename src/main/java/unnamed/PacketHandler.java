/*
 * Decodes each packet from the game server and acts on it. handlePacket switches on the type and
 * reads the payload fields through the packet's single reader stream, in the order the server
 * writes them. It then either updates shared game state and screens directly (player, items,
 * weapons, board, battle) or hands the decoded values to the one NetworkListener set with
 * setListener. getInstance makes the one instance lazily. A fire packet blocks the calling thread
 * on the static lock until another thread notifies it, so later packets wait. Any exception while
 * decoding is printed, and it ends the handling of that packet.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import calrarel.CalraRel;

public final class PacketHandler {

    static {
        CalraRel.classLoaded("cs");
        // Created at class load; the fire case waits on it, and the cleaning routine below clears
        // it.
        lock = new Object();
    }

    /**
     * The first call creates the handler and later calls return the same one, so NetClient's
     * handler field and other callers share one listener.
     */
    public static PacketHandler getInstance() {
        if (instance == null)
            instance = new PacketHandler();
        return instance;
    }
    
    /**
     * Each case must read exactly the fields the server wrote, in order; one read too few or too
     * many shifts every later field. A payload that is too short throws EOFException, which the
     * catch at the end prints, and any state that case already set stays as it is.
     */
    public final void handlePacket(Packet packet) {
    	try {
    	byte[] data;
            switch (packet.type) {
                case 3:
                	// Login accepted: a fresh Rank replaces the player, then id, money, character
                	// and the int passed to updateRank are read in that order.
                	TerrainMidlet.player = new Rank();
                	TerrainMidlet.player.id = packet.reader().readInt();
                	TerrainMidlet.player.money = packet.reader().readInt();
                	TerrainMidlet.player.character = packet.reader().readByte();
                	TerrainMidlet.player.updateRank(packet.reader().readInt());
                	Vector v = new Vector();
                        // Fourteen item records, each a byte then a short; the loop index becomes
                        // the item's type, so a vector position equals the type that
                        // ItemShop.getItem looks up.
                        for (int i = 0; i < 14; i++) {
				byte b = packet.reader().readByte();
				short s = packet.reader().readShort();
				Item item = new Item((byte)i, b, s);
				v.addElement(item);
			}
                        ItemShop.setItems(v);
			// Slots 0 to 2 are not in the payload and get level 1 and expiry 0; only slots 3 to 5
			// are read, each as a byte level and a short expiry multiplied by 1000, so 90 becomes
			// 90000.
			for (int i = 0; i < 6; i++) {
				if (i < 3) {
					Weapons.levels[i] = 1;
					Weapons.expiry[i] = 0;
				} else {
					Weapons.levels[i] = packet.reader().readByte();
					Weapons.expiry[i] = packet.reader().readShort()*1000;
				}
			}
                        InfoScreen.notice = packet.reader().readUTF();
                        InfoScreen.detail = packet.reader().readUTF();
                        // texts[2] is the page InfoScreen.show opens, so the login notice is what
                        // the information box shows first.
                        InfoScreen.texts[2] = InfoScreen.notice;
                        listener.onLoginSuccess();
                    break;

                case 4:
                    listener.onLoginFailed(packet.reader().readUTF());
                    break;

                case 5:
                    // The sender's id, name and text, handed to the listener as one ChatMessage.
                    ChatMessage chat = new ChatMessage();
                    chat.senderId = packet.reader().readInt();
                    chat.sender = packet.reader().readUTF();
                    chat.content = packet.reader().readUTF();
                    listener.onChatMessage(chat);
                    break;

                case 6:
			Vector rooms = new Vector();
			// Records repeat until the payload is used up; each is four bytes, and the fourth is
			// read and dropped.
			while (packet.reader().available() > 0) {
				RoomInfo room = new RoomInfo();
				room.index = packet.reader().readByte();
				room.level = packet.reader().readByte();
				room.playerCount = packet.reader().readByte();
				packet.reader().readByte();
				rooms.addElement(room);
			}
                        Game.closeDialogs();
                        RoomListScreen.setRooms(rooms);
                        Game.roomListScreen.show();
			ImageLoader.log("NHAN M - ROOM_LIST");
                    break;

                case 7:
                	Vector boardlist = new Vector();                              
			// The room index comes once, before the board records.
			byte room = packet.reader().readByte();
			while (packet.reader().available() > 0) {
				BoardInfo board = new BoardInfo();
				board.index = packet.reader().readByte();
				board.status = packet.reader().readByte();
				board.type = packet.reader().readByte();
				board.hasPassword = packet.reader().readBoolean();
				board.level = packet.reader().readInt();
				// A boolean between level and name is read and dropped so that the name lines up.
				packet.reader().readBoolean();
				board.name = packet.reader().readUTF();
				board.maxPlayers = packet.reader().readByte();
				boardlist.addElement(board);
			}
			
			Game.closeDialogs();
	                Game.boardListScreen.roomIndex = room;
	                ConnectContext.setBoards(boardlist);
	                Game.boardListScreen.show();
	            ImageLoader.log("NHAN M - BOARD_LIST");
                    break;

                case 8:
                    Vector players;
                    // Join reply: the player's own id, money, map and mode, then one record per
                    // slot until the payload ends.
                    int playerid = packet.reader().readInt();
                    int money = packet.reader().readInt();
                    byte map = packet.reader().readByte();  //map index
                    byte mode = packet.reader().readByte();
                    players = new Vector();
                    while (packet.reader().available() > 0) {
                        Rank r;
                        int id = packet.reader().readInt();
                        // An id of -1 marks an empty slot: no further fields follow it, and the
                        // entry gets an empty name.
                        if (id == -1) {
                        	r = new Rank();
                        	r.id = id;
                        	r.name = "";
                        } else {
	                        r = new Rank();
	                        r.id = id;
                            r.name = packet.reader().readUTF();
                            r.money = packet.reader().readInt();
                            r.updateRank(packet.reader().readInt());
	                        r.character = packet.reader().readByte();
	                        r.active = packet.reader().readBoolean();
                    	}
                        players.addElement(r);
                    }
                    
                    Game.closeDialogs();
                    Battle.running = false;
                    Engine.mapIndex = map;
                    Engine.mode = mode;
                    Game.boardScreen.setPlayers(playerid, money, players);
                    Rank ranking;
                    // The Rank whose id equals the reply's own id is marked active whatever flag
                    // was read for it; the other entries keep the flag that was read.
                    for (int i = 0; i < players.size(); i++) {
	                    ranking = (Rank) players.elementAt(i);
	                    if (ranking.id == playerid) {
	                    	 ranking.active = true;
	                    }
                    }
                    Game.boardScreen.show();
                    ImageLoader.log("NHAN M - JOINBOARD_SUCCESS - Add PlayerInfo - map: "+map);
                    break;

                case 9:
                    // number precedes the text in the payload, although the listener takes the
                    // text first; reading it into a local keeps that order.
                    int number = packet.reader().readInt();
                    listener.onNotice(packet.reader().readUTF(), number);
                    break;

                case 10:
                    listener.onServerMessage(packet.reader().readUTF());
                    break;

                case 11:
                	// A leading short is skipped before the money.
                	packet.reader().readShort();
                    listener.onMoneyUpdate(packet.reader().readInt());
                    break;

                case 12:
                	byte indexJoin;
                	Rank rankPlay = new Rank();
                        // A player joined: the slot index comes first, and the newcomer starts
                        // inactive.
                        indexJoin = packet.reader().readByte();
                        rankPlay.id = packet.reader().readInt();
                        rankPlay.name = packet.reader().readUTF();
                        rankPlay.money = packet.reader().readInt();
                        rankPlay.updateRank(packet.reader().readInt());
                        rankPlay.character = packet.reader().readByte();
                        rankPlay.active = false;
                        Game.boardScreen.addPlayer(indexJoin, rankPlay);
                        new StringBuffer(String.valueOf(rankPlay.name)).append(" vừa vào bàn.").toString();
                        ImageLoader.log("Nhan Message: JOIN_BOARD - playerID : "+rankPlay.id);
                    break;

                case 14: // leave board
                	int nextPlayerId = 0, leaverId = 0;
                	// The leaver's id, then the id of the player who goes next.
                	leaverId = packet.reader().readInt();
                	nextPlayerId = packet.reader().readInt();
                	Game.boardScreen.removePlayer(leaverId);
                	Game.boardScreen.setNextPlayer(nextPlayerId);
                	// Only while the game screen is current: the leaver's position in the board's
                	// player list is used as the index into the battle's fighters, and that
                	// fighter is set to LEFT. If no id matches, nothing changes.
                	if (Game.current == Game.gameScreen) {
						for (int i = 0; i < Game.boardScreen.players.size(); i++) {
	        				if (leaverId == ((Rank)Game.boardScreen.players.elementAt(i)).id) {
	        					Battle.current.players[i].state = Fighter.LEFT;
	        					break;
	        				}
						}
	        		}
                    ImageLoader.log("Nhan Message: LEAVE_BOARD - playerID : "+leaverId);
                    break;

                case 16:
                    // Java evaluates arguments left to right, so the int id is read before the
                    // boolean.
                    listener.onPlayerReady(packet.reader().readInt(), packet.reader().readBoolean());
                    break;

                case 17:
                    listener.onError(packet.reader().readUTF());
                    break;

                case 19:
                	// A leading short is skipped; the int after it is the bet passed to the board.
                	packet.reader().readShort();
                        int datMoney = packet.reader().readInt();
                        Game.boardScreen.setBet(datMoney);
                        ImageLoader.log("NHAN M - DAT TIEN CUOC: "+datMoney);
                    break;

                case 20:
		     // Game start: the first index and the player count, then always eight slots of a
		     // short id, each followed by a short level unless the id is -1. For ids 7 then -1,
		     // the reads go 7, its level, then -1 with no level, and slot 1's level becomes -1.
		     byte startIndex = packet.reader().readByte();
		     byte playerArrSize = packet.reader().readByte();
		     short[] playersID = new short[8];
		     short[] playerLevels = new short[8];
		     for(int i=0; i<8; i++)
		     {
		         playersID[i] = packet.reader().readShort();
		         if(playersID[i] != -1)
		             playerLevels[i] = packet.reader().readShort();
		         else
		        	 playerLevels[i] = -1;
		     }
                     // Dialogs and the pop-up menu are closed before the game screen starts and
                     // shows.
                     Game.closeDialogs();
                     Game.menu.visible = false;
                     Game.gameScreen.start(startIndex, playerArrSize, playersID, playerLevels);
                     Game.gameScreen.show();

                     // When the board's entry 4 is 0 or more, one item of type 12 is taken from
                     // the stock; entry 5 does the same for type 13.
                     if(Game.boardScreen.items[4] >= 0)
                    	 ItemShop.getItem(12).quantity--;
                     if(Game.boardScreen.items[5] >= 0)
                    	 ItemShop.getItem(13).quantity--;
                    break;

                case 21:
                    byte pindex = packet.reader().readByte();
                    short angleIn1000 = packet.reader().readShort();
                    short x = packet.reader().readShort();
                    // The fighter's angle and x position go to the battle as received.
                    Battle.current.updateAim(pindex, angleIn1000, x);
                    break;

                case 22: //bắn đạn
                	byte whoFire, shootType, force;
                	short posX, posY, angle;
                      whoFire = packet.reader().readByte(); //whoFire
                      shootType = packet.reader().readByte(); //Shot type
                      posX = packet.reader().readShort();
                      posY = packet.reader().readShort();
                      angle = packet.reader().readShort();
                      force = packet.reader().readByte();
                      byte numberOfShoot = packet.reader().readByte();
                    Battle.current.fire(whoFire, shootType, posX, posY, angle, force, numberOfShoot);
                    CalraRel.out.println("Nhan Message: FIRE : whoFire: "+whoFire+" loai dan: "+shootType+" x: "+posX+" y: "+posY+" angle: "+angle+" force: "+force+" n Shoot: "+numberOfShoot);

                    // After the battle starts the shot, this thread waits on lock until another
                    // thread calls notify on the same object, and no later packet is handled
                    // meanwhile; an interrupt ends the wait through the catch below.
                    synchronized (PacketHandler.lock) {
                        PacketHandler.lock.wait();
                    }
                    break;

                case 24:
                	byte whoHurt = packet.reader().readByte();
                	// Only the hurt fighter's index is sent.
                	Battle.current.subtractHp(whoHurt);
                    break;

                case 25:
                	byte p = packet.reader().readByte();
		        Battle.playerDead(p);
                    break;

                case 26:
                    byte whoMove = packet.reader().readByte();
                    byte dx = packet.reader().readByte();
                    // Only a fighter that is present is moved; for a null slot the packet is
                    // dropped, and an index past the array throws and is caught below.
                    if (Battle.current.players[whoMove] != null)
                    	Battle.current.movePlayer(whoMove, dx);
                    break;

                case 29:
                    players = new Vector();
                    while (packet.reader().available() > 0) {
                        Rank r = new Rank();
                        r.id = packet.reader().readInt();
                        r.name = packet.reader().readUTF();
                        r.money = packet.reader().readInt();
                        r.character = packet.reader().readByte();
                        // Any non-zero flag byte means active.
                        r.active = packet.reader().readByte() != 0;
                        players.addElement(r);
                    }

                    listener.onPlayerList(players);
                    break;

                case 30:
                    // The list type comes once, before the records; every listed player is marked
                    // active, and each name is printed as it is read.
                    byte listType = packet.reader().readByte();
                    players = new Vector();
                    while (packet.reader().available() > 0) {
                        Rank r = new Rank();
                        r.id = packet.reader().readInt();
                        r.name = packet.reader().readUTF();
                        CalraRel.out.println(r.name);
                        r.money = packet.reader().readInt();
                        r.character = packet.reader().readByte();
                        r.updateRank(packet.reader().readInt());
                        r.active = true;
                        
                        players.addElement(r);
                    }

                    listener.onRankList(listType, players);
                    break;

                case 32:
                    byte indexPlayer = packet.reader().readByte();
                    listener.onPlayerIndex(indexPlayer);
                    break;

                case 33:
                    byte clanID = packet.reader().readByte();
                    listener.onClanId(clanID);
                    break;

                case 34:
                    int playerId;
                    // An id of -1 means the profile is unavailable, and no other fields follow it.
                    if ((playerId = packet.reader().readInt()) != -1) {
                        String name = packet.reader().readUTF();
                        int cash = packet.reader().readInt();
                        int level = packet.reader().readInt();
                        int wins = packet.reader().readInt();
                        int losses = packet.reader().readInt();
                        int draws = packet.reader().readInt();
                        int quits = packet.reader().readInt();

                        // A temporary Rank turns the level into the two values printed on either
                        // side of the plus sign.
                        Rank r = new Rank();
                        r.updateRank(level);
                        
                        // Losses and quits are shown as one total, so 3 losses and 2 quits show as
                        // 5.
                        String info = new StringBuffer("Tên: ")
                                .append(name)
                                .append(". Tiền: ")
                                .append(cash)
                                .append("~. Level: ")
                                .append(r.stats.first)
                                .append("+")
                                .append(r.stats.third)
                                .append("%. Thắng: ")
                                .append(wins)
                                .append(". Thua: ")
                                .append(losses + quits)
                                .append(". Hòa: ")
                                .append(draws).toString();
                        Game.showMessage(info);

                    } else {
                        Game.showMessage("Không thể xem thông tin");
                    }
                    break;

                case 35:
                    // Read left to right: name, online flag, status, message.
                    listener.onProfile(
                            packet.reader().readUTF(),
                            packet.reader().readBoolean(),
                            packet.reader().readUTF(),
                            packet.reader().readUTF());
                    break;

                case 36:
                    players = new Vector();
                    while (packet.reader().available() > 0) {
                        Rank r = new Rank();
                        r.id = packet.reader().readInt();
                        r.name = packet.reader().readUTF();
                        players.addElement(r);
                    }

                    listener.onSearchResult(players);
                    break;

                case 38:
                    FileData file = new FileData();
                    file.id = packet.reader().readShort();
                    // The byte count arrives as a short, ahead of the bytes themselves.
                    data = new byte[packet.reader().readShort()];
                    packet.reader().read(data);

                    file.data = data;
                    listener.onFileData(file);
                    break;

                case 42:
                    // Sends the received values straight back to the server
                    byte code = packet.reader().readByte();
                    long time = packet.reader().readLong();
                    // The reply goes out on the connection ConnectionManager holds; it is written
                    // to an in-memory buffer, so the catch stays empty, and it is closed once send
                    // has taken its bytes.
                    Packet reply = new Packet(42);
                    try {
                        reply.writer().writeByte(code);
                        reply.writer().writeLong(time);
                    } catch (IOException e) {
                    }
                    ConnectionManager.getInstance().connection.send(reply);
                    reply.close();
                    break;

                case 44:
                    Vector list = new Vector();
                    while (packet.reader().available() > 0) {
                    	FriendInfo friend = new FriendInfo();
                        friend.name = packet.reader().readUTF();
                        friend.status = packet.reader().readUTF();
                        friend.message = packet.reader().readUTF();
                    	list.addElement(friend);
                    }

                    listener.onFriendList(list);
                    break;

                case 45:
                    listener.onFriendRequest(packet.reader().readUTF());
                    break;

                case 46:
                    listener.onFriendResponse(packet.reader().readUTF());
                    break;

                case 47:
                    // The string is read and dropped; nothing else happens.
                    packet.reader().readUTF();
                    break;

                case 48:
                    // The clan name is read before the sender, in the listener's order.
                    listener.onClanInvite(packet.reader().readUTF(), packet.reader().readUTF());
                    break;

                case 50: // selectWinner
                    byte descr = packet.reader().readByte();
                    byte whoWin = packet.reader().readByte();
                    int plus = packet.reader().readInt();
                    // The result is shown before the board finishes and its state is set to 5.
                    Game.gameScreen.showResult(descr, whoWin, plus);
                    Game.boardScreen.finishGame();
                    Game.boardScreen.state = 5;
                    ImageLoader.log("NHAN MESSAGE WHO WIN VA MONEY");
                    break;

                case 51:
                    byte whoHit = packet.reader().readByte();
                    short amount = packet.reader().readShort();
                    Battle.current.characterHit(whoHit, amount);
                    break;

                case 52: // BONUS MONEY
                	int whoBonus = packet.reader().readInt();
                    ImageLoader.log(whoBonus+" whoBonus");
                    int sotien = packet.reader().readInt();
                    int newMoney = packet.reader().readInt();	
                        // The new total replaces the money only for the local player, and the
                        // bonus is shown only while the game screen is current.
                        if(whoBonus == TerrainMidlet.player.id) {
                        	TerrainMidlet.player.money = newMoney;
                        }
                        if(Game.current == Game.gameScreen)
                        	Game.gameScreen.addBonus(sotien, whoBonus);
                        ImageLoader.log("NHAN MESSAGE: BONUS MONEY"+"    ID: "+whoBonus+" SOTIEN: "+sotien);
                    break;

                case 53:
                    byte whoJump = packet.reader().readByte();
                    short hX1000 = packet.reader().readShort();
                    short hY1000 = packet.reader().readShort();
                    // Both coordinates arrive as shorts and go to the battle unchanged.
                    Battle.current.jump(whoJump, hX1000, hY1000);
                    break;
                    
                case 63:
                    String text = packet.reader().readUTF();
                    String status = packet.reader().readUTF();
                    String from = packet.reader().readUTF();

                    // The confirm dialog's action keeps status and from, the two strings that the
                    // 63 answer in Packet sends back with the choice.
                    Game.showConfirm(text, new AcceptRequestAction(this, status, from));
                    ImageLoader.log("text: "+text+"    data: "+status+"    to: "+from);
                    break;
                    
                case 69: //doi player
                    int playerDoiID = packet.reader().readInt();
                    byte playerDoiIndex = packet.reader().readByte();
                    Game.closeDialogs();
                    // The character is stored only when the id is the local player's, but the
                    // character screen refreshes either way.
                    if (playerDoiID == TerrainMidlet.player.id) {
                    	TerrainMidlet.player.character = playerDoiIndex;
                    }
                    Game.characterScreen.refresh();
                    ImageLoader.log("NHAN MESSAGE DOI PLAYER: "+playerDoiIndex);
                    break;
                    
                case 70: //doi map
                    byte mapDoi = packet.reader().readByte();
                		listener.onMapChanged(mapDoi);
                        ImageLoader.log("NHAN MESSAGE DOI MAP: "+mapDoi);
                    break;
                    
                case 71:
                    int position = packet.reader().readInt();
                    byte tier = packet.reader().readByte();
                    listener.onTopUpdate(position, tier);
                    break;
                    
                case 72: 
                	// Purchase: a count, then that many type and quantity byte pairs, then the
                	// money left. For count 2 with pairs (3,1) and (7,5), updatePurchased adds 1
                	// to item 3 and 5 to item 7. A negative count throws when the arrays are made,
                	// and the catch below takes it.
                	byte count = packet.reader().readByte();
                	byte[] types = new byte[count];
                	byte[] quantities = new byte[count];
                	for (int i = 0; i < count; i++) {
                		types[i] = packet.reader().readByte();
                		quantities[i] = packet.reader().readByte();
                	}
                	int remaining = packet.reader().readInt();
			ItemShop.updatePurchased(count, types, quantities, remaining);
			ImageLoader.log("NHAN M - MUA ITEM: n: "+count+" money con lai: "+remaining);
                    break;
                    
                case 73: 
                		byte num = packet.reader().readByte();
                		Game.boardScreen.setMode(num);
				Game.closeDialogs();
			// The log names 0 as team mode and any other value as free mode.
			ImageLoader.log("NHAN M - CHANGE MODE: "+(num == 0?"TEAM_MODE":"FREE_MODE"));
                    break;
                    
                case 74:
                	byte index = packet.reader().readByte();
                	int moneyLeft = packet.reader().readInt();
                	TerrainMidlet.player.money = moneyLeft;
			// The index is relative to Weapons.shopOffset, so index 0 sets slot shopOffset to
			// level 1.
			Weapons.levels[index+Weapons.shopOffset] = 1;
			Game.closeDialogs();
			ImageLoader.log("NHAN M - MUA SUNG: "+(index+Weapons.shopOffset)+" money con lai: "+moneyLeft);
                    break;
                // Unknown types are ignored, and their payload is never read.
                default:
                    break;
            }
        } catch (Exception e) {
            // Decode errors, state errors and an interrupted wait in the fire case all end here:
            // printed, with the rest of the packet dropped.
            e.printStackTrace();
        }
    }

    private static PacketHandler instance;
    /**
     * Must be set before any packet that calls the listener and before either notify method runs;
     * in handlePacket a null listener's exception is caught, but in the notify methods it reaches
     * the caller.
     */
    private NetworkListener listener;

    /**
     * The handler resumes after a fire packet only when some thread notifies on this object.
     */
    public static Object lock;
    
    public final void notifyDisconnected() {
        listener.onDisconnected();
    }
    
    public final void notifyConnected() {
        listener.onConnected();
    }
    
    public final void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    /**
     * Repeats the static setup and recreates lock, which the cleaning routine below clears.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cs");
        lock = new Object();
    }

    /**
     * After this, getInstance makes a new handler with no listener, and lock stays null until the
     * setup above runs again.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        lock = null;
    }

}
