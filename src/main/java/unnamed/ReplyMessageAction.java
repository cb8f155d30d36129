/*
 * Lets the player answer the inbox's selected message in two steps. run stores the message being
 * answered in to and opens a text box for up to 200 characters. commandAction later reads to, so
 * run must come first. It puts the game screen back and, for the send command only, builds packet
 * 5 from the sender's id, the sender's name and the typed text.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

/**
 * Replies to the inbox's selected message: the phone's text box takes the reply, "Gửi" sends it as a
 * chat message (5) to the sender, "Hủy" drops it; either returns to the game.
 */
public final class ReplyMessageAction implements Action, CommandListener {

    static {
        CalraRel.classLoaded("ReplyMessageAction");
    }

    private InboxScreen inbox;
    private ChatMessage to;
    private Command send = new Command("Gửi", Command.OK, 1);

    public ReplyMessageAction(InboxScreen inbox) {
        this.inbox = inbox;
    }

    public final void run() {
        // A selection of -1 or past the end returns before to is set, so no text box opens.
        if (inbox.selectedIndex < 0 || inbox.selectedIndex >= inbox.messages.size())
            return;
        to = (ChatMessage) inbox.messages.elementAt(inbox.selectedIndex);
        TextBox box = new TextBox("Trả lời " + to.sender, "", 200, TextField.ANY);
        box.addCommand(send);
        box.addCommand(new Command("Hủy", Command.BACK, 1));
        box.setCommandListener(this);
        Display.getDisplay(TerrainMidlet.instance).setCurrent(box);
    }

    public final void commandAction(Command c, Displayable d) {
        Display.getDisplay(TerrainMidlet.instance).setCurrent(Game.instance);
        // The game screen returns for either command; the test is by identity with the send field,
        // so the back command ends here.
        if (c != send)
            return;
        Packet p = new Packet(5);
        try {
            p.writer().writeInt(to.senderId);
            p.writer().writeUTF(to.sender);
            p.writer().writeUTF(((TextBox) d).getString());
        } catch (IOException e) {
        }
        Request.send(p);
        // The packet is closed after Request.send, which sends nothing when there is no game
        // connection.
        p.close();
        Game.showMessage("Đã gửi tin nhắn tới " + to.sender);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ReplyMessageAction");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
