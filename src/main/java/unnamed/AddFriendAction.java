/*
 * Sends a friend request for the sender of the inbox's selected message, then shows a
 * confirmation; with no valid selection it does nothing.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/** Sends a friend request (45) for the sender of the inbox's selected message. */
public final class AddFriendAction implements Action {

    static {
        CalraRel.classLoaded("AddFriendAction");
    }

    private InboxScreen inbox;

    public AddFriendAction(InboxScreen inbox) {
        this.inbox = inbox;
    }

    public final void run() {
        // A selectedIndex of -1, or one past the end (5 with 5 messages), returns before any
        // packet is built or message shown.
        if (inbox.selectedIndex < 0 || inbox.selectedIndex >= inbox.messages.size())
            return;
        String name = ((ChatMessage) inbox.messages.elementAt(inbox.selectedIndex)).sender;
        Packet p = new Packet(45);
        try {
            p.writer().writeUTF(name);
        } catch (IOException e) {
        }
        Request.send(p);
        p.close();
        // Shown after the packet is sent and closed, and the text names the friend.
        Game.showMessage("Đã gửi lời mời kết bạn tới " + name);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("AddFriendAction");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
