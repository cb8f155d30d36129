/*
 * Lists the current room's boards, with the selection moved by the shared step helper and the
 * joined board sent as room and board indexes. Every read goes through boards(), so a missing list
 * acts as an empty one.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The boards of one room (packet 7, kept in ConnectContext.boards). "Vào" joins the selected board
 * (8), "Quay lại" goes back to the room list.
 */
public final class BoardListScreen extends Screen implements Action {

    static {
        CalraRel.classLoaded("BoardListScreen");
    }

    public byte roomIndex;
    public int selected;

    public BoardListScreen() {
        firstOption = new Option("Vào", this);
        thirdOption = new Option("Quay lại", new Request(0, (Screen) Game.roomListScreen));
    }

    private static Vector boards() {
        // Returns an empty Vector before any board list arrives, so size checks and loops need no
        // null test.
        return ConnectContext.boards == null ? new Vector() : ConnectContext.boards;
    }

    public final void show() {
        // The list may have shrunk since the last visit, so an out-of-range selection goes back to
        // the first board.
        if (selected >= boards().size())
            selected = 0;
        super.show();
    }

    /** Joins the selected board. */
    public final void run() {
        Vector v = boards();
        // Does nothing on an empty list.
        if (selected >= v.size())
            return;
        BoardInfo b = (BoardInfo) v.elementAt(selected);
        Request r = new Request(Request.JOIN_BOARD);
        try {
            // Payload order is room index, then board index; both are single bytes.
            r.writer().writeByte(roomIndex);
            r.writer().writeByte(b.index);
        } catch (IOException e) {
        }
        r.run();
    }

    protected final void handleKey(int keyCode, int action) {
        selected = step(selected, boards().size(), action);
    }

    public final void paint(Graphics g) {
        TextRenderer f = TextRenderer.font;
        int lh = f.lineHeight() + 4;
        Vector v = boards();
        g.setColor(0x102040);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        f.drawString(g, "Phòng " + (roomIndex + 1) + ": chọn bàn", Game.centerX, 6, TextRenderer.CENTER);
        for (int i = 0; i < v.size(); i++) {
            BoardInfo b = (BoardInfo) v.elementAt(i);
            // The first row sits one line below the heading.
            int y = 10 + (i + 1) * lh;
            if (i == selected) {
                g.setColor(0x806010);
                g.fillRect(2, y - 2, Game.screenWidth - 4, lh);
            }
            f.drawString(g, (b.index + 1) + ". " + b.name + (b.hasPassword ? " *" : ""), 6, y, TextRenderer.LEFT);
            // Right-aligned: level, then waiting or playing by status, then the seat count.
            f.drawString(g, b.level + "~ " + (b.status != 0 ? "đang chơi" : "chờ") + " /" + b.maxPlayers,
                    Game.screenWidth - 6, y, TextRenderer.RIGHT);
        }
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("BoardListScreen");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
