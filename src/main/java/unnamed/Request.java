package unnamed;

import java.io.DataOutputStream;

import calrarel.CalraRel;

/**
 * A player's choice that sends a request to the game server (type > 0) and then runs an action or
 * shows a screen, or, with neither, the wait message until the answer comes. Lobby requests (the stand-in prints them):
 *   7  board list  byte room          8  join board  byte room, byte board
 *   14 leave board                    16 ready       boolean ready
 *   20 start game                     69 character   byte character
 * Battle requests (the server sends each back to every player of the board, as PacketHandler reads it):
 *   21 aim   byte slot, short angle, short x       22 fire  byte slot, byte shot type, short x, short y,
 *   26 move  byte slot, byte dx                       short angle, byte force, byte shots
 *   53 jump  byte slot, short speed x, short speed y
 * Shop requests (the answers mirror them):
 *   72 buy items   byte count, count times byte type, byte quantity       74 buy weapon  byte shop index
 */
public final class Request implements Action {

    static {
        CalraRel.classLoaded("Request");
    }

    public static final int BOARD_LIST = 7;
    public static final int JOIN_BOARD = 8;
    public static final int LEAVE_BOARD = 14;
    public static final int READY = 16;
    public static final int START = 20;
    public static final int AIM = 21;
    public static final int FIRE = 22;
    public static final int MOVE = 26;
    public static final int JUMP = 53;
    public static final int CHARACTER = 69;
    public static final int BUY_ITEMS = 72;
    public static final int BUY_WEAPON = 74;

    private Packet packet;
    private Screen next;
    private Action then;

    public Request(int type, Screen next) {
        if (type > 0)
            packet = new Packet(type);
        this.next = next;
    }

    public Request(int type, Action then) {
        this(type, (Screen) null);
        this.then = then;
    }

    public Request(int type) {
        this(type, (Screen) null);
    }

    /** The fields of the request, in order. */
    public final DataOutputStream writer() {
        return packet.writer();
    }

    public final void run() {
        if (packet != null)
            send(packet);
        if (then != null) {
            then.run();
        } else if (next != null) {
            Game.closeDialogs();
            next.show();
        } else {
            Game.showMessage("Xin chờ..");
        }
    }

    /** Sends p on the game connection, if there is one. */
    public static void send(Packet p) {
        NetClient c = ConnectionManager.getInstance().connection;
        if (c != null)
            c.send(p);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Request");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
