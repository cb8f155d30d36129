/*
 * Shows the lobby's rooms and turns a choice into a board-list request. setRooms swaps the shared
 * static rooms vector. handleKey moves selected with Screen.step. run writes the selected room's
 * index byte into a type 7 Request and runs it. With no follow-up action or screen, that request
 * shows the wait message.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The lobby's room list (packet 6). "Vào" asks for the selected room's boards (7), the centre key
 * opens the inbox, "Thoát" ends the session.
 */
public final class RoomListScreen extends Screen implements Action {

    static {
        CalraRel.classLoaded("RoomListScreen");
        rooms = new Vector();
    }

    public static Vector rooms;
    public int selected;

    public RoomListScreen() {
        firstOption = new Option("Vào", this);
        thirdOption = new Option("Thoát", new ConnectEndAction(Game.connectScreen));
    }

    public static void setRooms(Vector v) {
        rooms = v;
        // A selection past the new end goes back to 0. Example: selected 5 with 3 rooms becomes 0,
        // and an empty list also gives 0.
        if (Game.roomListScreen.selected >= v.size())
            Game.roomListScreen.selected = 0;
    }

    public final void show() {
        // The inbox option is built anew on each show from the Game.inboxScreen of that moment.
        secondOption = new Option("Hộp thư", Game.inboxScreen);
        super.show();
    }

    /** Asks for the boards of the selected room. */
    public final void run() {
        // With an empty list, or a selection past the end, nothing is sent.
        if (selected >= rooms.size())
            return;
        Request r = new Request(Request.BOARD_LIST);
        try {
            r.writer().writeByte(((RoomInfo) rooms.elementAt(selected)).index);
        } catch (IOException e) {
        }
        r.run();
    }

    protected final void handleKey(int keyCode, int action) {
        selected = step(selected, rooms.size(), action);
    }

    public final void paint(Graphics g) {
        TextRenderer f = TextRenderer.font;
        int lh = f.lineHeight() + 4;
        g.setColor(0x102040);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        f.drawString(g, "Chọn phòng", Game.centerX, 6, TextRenderer.CENTER);
        for (int i = 0; i < rooms.size(); i++) {
            RoomInfo r = (RoomInfo) rooms.elementAt(i);
            // Each row is one lh below the one before, and row 0 is one lh below y 10. With
            // lineHeight 12, lh is 16, so row 0 is at 26 and row 1 at 42.
            int y = 10 + (i + 1) * lh;
            if (i == selected) {
                g.setColor(0x806010);
                g.fillRect(2, y - 2, Game.screenWidth - 4, lh);
            }
            // index counts from 0, so room 0 is shown as 1.
            f.drawString(g, "Phòng " + (r.index + 1), 6, y, TextRenderer.LEFT);
            f.drawString(g, "Cấp " + r.level, Game.centerX, y, TextRenderer.LEFT);
            f.drawString(g, r.playerCount + " người", Game.screenWidth - 6, y, TextRenderer.RIGHT);
        }
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("RoomListScreen");
        rooms = new Vector();
    }

    public static void staticSuperCleaningRoutine() {
        rooms = null;
    }
}
