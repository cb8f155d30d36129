/*
 * Inbox action that removes the selected message only when the index is in range. It then
 * recomputes scrollLimit as the rows' total height less (screenHeight-100). Example: 10 rows of
 * ROW 30 on a 320-pixel screen give 300-220=80.
 */
package unnamed;

import calrarel.CalraRel;

final class DeleteMessageAction implements Action { //xoa 1 tin nhan

    static {
        CalraRel.classLoaded("cu");
    }

    DeleteMessageAction(InboxScreen inbox) {
        this.inbox = inbox;
    }

    public final void run() {
         if (inbox.selectedIndex >= 0 && inbox.selectedIndex < inbox.messages.size()) {
             inbox.messages.removeElementAt(inbox.selectedIndex);
         }
         inbox.scrollLimit = inbox.messages.size() * InboxScreen.ROW - (Game.screenHeight - 100);
    }


    private InboxScreen inbox;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
