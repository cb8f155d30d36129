package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A joined board (packet 8): its players by slot (Rank, id -1 for an empty slot), the owner, the
 * bet, map and mode, and the bag of items the player takes into the battle (left and right pick a
 * slot, up and down the item in it; slots 4 and 5 need the bag items 12 and 13). The centre key
 * gets ready (the owner starts the game), "Nhân vật" opens the character screen, "Rời bàn"
 * leaves the board for the board list.
 */
public final class BoardScreen extends Screen implements Action {

    static {
        CalraRel.classLoaded("BoardScreen");
    }

    public Vector players = new Vector();
    public int ownerId = -1;
    public int bet;
    /** 0 while waiting on the board, 5 from a battle's result until the board shows again. */
    public int state;
    /** The bag: the item type in each slot, -1 for none. */
    public int[] items = { -1, -1, -1, -1, -1, -1 };
    private int slot;

    public BoardScreen() {
        secondOption = new Option("Sẵn sàng", this);
    }

    public final void show() {
        state = 0;
        firstOption = new Option("Nhân vật", new Request(0, (Screen) Game.characterScreen));
        thirdOption = new Option("Rời bàn", new Request(Request.LEAVE_BOARD, new BackToBoardListAction(null)));
        super.show();
    }

    /** Gets ready, or not ready any more; the owner starts the game instead. */
    public final void run() {
        Rank me = TerrainMidlet.player;
        int i = slotOf(me.id);
        Packet p = new Packet(me.id == ownerId ? Request.START : Request.READY);
        try {
            if (me.id != ownerId)
                p.writer().writeBoolean(i < 0 || !((Rank) players.elementAt(i)).active);
        } catch (java.io.IOException e) {
        }
        Request.send(p);
        p.close();
    }

    public final void setPlayers(int ownerId, int bet, Vector ranks) {
        this.ownerId = ownerId;
        this.bet = bet;
        players = ranks;
        for (int i = 0; i < items.length; i++)
            if (items[i] >= 0 && count(items[i]) <= 0 || i >= 4 && count(8 + i) <= 0)
                items[i] = -1;
    }

    public final void addPlayer(int slot, Rank r) {
        while (players.size() <= slot)
            players.addElement(empty());
        players.setElementAt(r, slot);
    }

    /** During a battle the slot stays until the battle ends: PacketHandler finds the leaver there and marks his fighter gone. */
    public final void removePlayer(int id) {
        int i = slotOf(id);
        if (i >= 0 && !Battle.running)
            players.setElementAt(empty(), i);
    }

    /** The board's new owner, who is always ready. */
    public final void setNextPlayer(int id) {
        ownerId = id;
        setReady(id, true);
    }

    public final void setReady(int id, boolean ready) {
        int i = slotOf(id);
        if (i >= 0)
            ((Rank) players.elementAt(i)).active = ready;
    }

    public final void setBet(int money) {
        bet = money;
    }

    public final void setMode(byte mode) {
        Engine.mode = mode;
    }

    /** After a battle: the slots of those who left are empty, nobody but the owner is ready any more. */
    public final void finishGame() {
        Battle.running = false;
        for (int i = 0; i < players.size(); i++) {
            Fighter f = i < Battle.current.players.length ? Battle.current.players[i] : null;
            if (f != null && f.state == Fighter.LEFT)
                players.setElementAt(empty(), i);
            Rank r = (Rank) players.elementAt(i);
            r.active = r.id == ownerId;
        }
    }

    public final int slotOf(int id) {
        for (int i = 0; i < players.size(); i++)
            if (((Rank) players.elementAt(i)).id == id)
                return i;
        return -1;
    }

    private static Rank empty() {
        Rank r = new Rank();
        r.name = "";
        return r;
    }

    private static int count(int type) {
        return type < ItemShop.size() ? ItemShop.getItem(type).quantity : 0;
    }

    protected final void handleKey(int keyCode, int action) {
        if (action == Canvas.LEFT)
            slot = (slot + items.length - 1) % items.length;
        else if (action == Canvas.RIGHT)
            slot = (slot + 1) % items.length;
        else if ((action == Canvas.UP || action == Canvas.DOWN) && (slot < 4 || count(8 + slot) > 0)) {
            // the next (or previous) item type the player has, then none; bags and characters are not taken
            int t = items[slot];
            for (int i = 0; i < 13; i++) {
                t = action == Canvas.DOWN ? (t + 2) % 13 - 1 : (t + 13) % 13 - 1;
                if (t < 0 || count(t) > 0)
                    break;
            }
            items[slot] = t;
        }
    }

    public final void paint(Graphics g) {
        TextRenderer f = TextRenderer.font;
        int lh = f.lineHeight() + 2;
        g.setColor(0x103020);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        int y = 4;
        f.drawString(g, "Phòng " + (Game.boardListScreen.roomIndex + 1) + "  Cược: " + bet + "~", 4, y, TextRenderer.LEFT);
        y += lh;
        f.drawString(g, "Bản đồ " + (Engine.mapIndex + 1) + "  " + (Engine.mode == 0 ? "Đồng đội" : "Tự do"), 4, y, TextRenderer.LEFT);
        y += lh + 2;
        for (int i = 0; i < players.size(); i++, y += lh) {
            Rank r = (Rank) players.elementAt(i);
            if (r.id == -1) {
                f.drawString(g, (i + 1) + ". ---", 4, y, TextRenderer.LEFT);
                continue;
            }
            f.drawString(g, (i + 1) + ". " + r.name + " Lv" + r.stats.first + " " + CharacterScreen.name(r.character), 4, y, TextRenderer.LEFT);
            f.drawString(g, r.id == ownerId ? "Chủ" : r.active ? "Sẵn sàng" : "", Game.screenWidth - 4, y, TextRenderer.RIGHT);
        }
        y += 4;
        f.drawString(g, "Túi đồ:", 4, y, TextRenderer.LEFT);
        Item.drawGrid(g, items, slot, 60, y);
        int x = 60 + Item.columns * 18 + 4;
        if (items[slot] >= 0)
            f.drawString(g, ItemShop.getItem(items[slot]).title, x, y, TextRenderer.LEFT);
        if (TerrainMidlet.player != null)
            f.drawString(g, "Tiền: " + TerrainMidlet.player.money + "~", x, y + lh, TextRenderer.LEFT);
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("BoardScreen");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
