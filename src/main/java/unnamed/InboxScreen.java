package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The inbox: the chat messages that arrived (packet 5), 40 pixels a row. "Menu" (InboxMenuAction) deletes one or
 * all, tells how to write a new message and adds the sender as a friend; "Đọc" (ReadMessageAction) opens the
 * selected message with reply and close; "Trở về" (LeaveInboxAction) goes back to the screen it was opened from.
 * Run as an action, it opens the inbox.
 */
public final class InboxScreen extends Screen implements Action {

    static {
        CalraRel.classLoaded("InboxScreen");
    }

    static final int ROW = 40;
    private static final int TOP = 50;

    public Vector messages = new Vector();
    public int selectedIndex;
    /** How far the list can scroll: the rows' height less the visible part. */
    public int scrollLimit;
    public Screen returnScreen;
    private int scroll;

    public InboxScreen() {
        firstOption = new Option("Menu", new InboxMenuAction(this));
        secondOption = new Option("Đọc", new ReadMessageAction(this));
        thirdOption = new Option("Trở về", new LeaveInboxAction(this));
    }

    /** Opens the inbox; "Trở về" comes back to the screen shown now. */
    public final void run() {
        if (Game.current != this)
            returnScreen = Game.current;
        Game.closeDialogs();
        show();
    }

    public final void add(ChatMessage m) {
        messages.addElement(m);
        scrollLimit = messages.size() * ROW - (Game.screenHeight - 100);
    }

    protected final void handleKey(int keyCode, int action) {
        if (action == Canvas.UP && selectedIndex > 0)
            selectedIndex--;
        else if (action == Canvas.DOWN && selectedIndex < messages.size() - 1)
            selectedIndex++;
        else
            return;
        if (selectedIndex * ROW < scroll)
            scroll = selectedIndex * ROW;
        else if (selectedIndex * ROW > scroll + Game.screenHeight - 100 - ROW)
            scroll = Math.min(selectedIndex * ROW - (Game.screenHeight - 100 - ROW), scrollLimit);
    }

    public final void paint(Graphics g) {
        TextRenderer f = TextRenderer.font;
        g.setColor(0x102040);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        f.drawString(g, "Hộp thư (" + messages.size() + ")", Game.centerX, 10, TextRenderer.CENTER);
        if (selectedIndex >= messages.size())
            selectedIndex = messages.size() - 1;
        if (selectedIndex < 0)
            selectedIndex = 0;
        if (scroll > scrollLimit)
            scroll = Math.max(0, scrollLimit);
        if (messages.size() == 0)
            f.drawString(g, "Không có tin nhắn", Game.centerX, TOP, TextRenderer.CENTER);
        g.setClip(0, TOP, Game.screenWidth, Game.screenHeight - 100);
        for (int i = 0; i < messages.size(); i++) {
            int y = TOP + i * ROW - scroll;
            ChatMessage m = (ChatMessage) messages.elementAt(i);
            if (i == selectedIndex) {
                g.setColor(0x806010);
                g.fillRect(2, y, Game.screenWidth - 4, ROW - 2);
            }
            f.drawString(g, m.sender, 6, y + 2, TextRenderer.LEFT);
            String[] lines = f.wrap(m.content, Game.screenWidth - 12);
            f.drawString(g, lines.length > 0 ? lines[0] : "", 6, y + 4 + f.lineHeight(), TextRenderer.LEFT);
        }
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("InboxScreen");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
