/*
 * InboxMenuAction is the inbox's menu action. When run, it fills the game menu with four options:
 * delete, delete all, compose, and add as friend. Each option's action is given the same inbox
 * screen.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class InboxMenuAction implements Action { //menu tin nhắn

    static {
        CalraRel.classLoaded("ct");
    }

    InboxMenuAction(InboxScreen inbox) {
        this.inbox = inbox;
    }

    public final void run() {
        Vector vector = new Vector();
        vector.addElement(new Option("Xóa", new DeleteMessageAction(inbox)));
        vector.addElement(new Option("Xóa hết", new DeleteAllMessagesAction(inbox)));
        vector.addElement(new Option("Soạn tin mới", new ComposeMessageAction(inbox)));
        vector.addElement(new Option("Thêm làm bạn", new AddFriendAction(inbox)));
        Game.menu.open(vector, 0);
    }

    /**
     * The inbox handed to each option's action.
     */
    private InboxScreen inbox;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ct");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
