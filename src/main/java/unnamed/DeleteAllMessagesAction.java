/*
 * Inbox action that empties the message list, puts the selection at the top and recomputes
 * scrollLimit. With no rows it becomes -(screenHeight-100). Example: a 320-pixel screen gives
 * -220.
 */
package unnamed;

import calrarel.CalraRel;

final class DeleteAllMessagesAction implements Action {//xoa het tin nhan

    static {
        CalraRel.classLoaded("cv");
    }

    DeleteAllMessagesAction(InboxScreen inbox) {
        this.inbox = inbox;
    }

    public final void run() {
        inbox.messages.removeAllElements();
        inbox.selectedIndex = 0;
        inbox.scrollLimit = inbox.messages.size() * InboxScreen.ROW - (Game.screenHeight - 100);
    }

    private InboxScreen inbox;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
