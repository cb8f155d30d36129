/*
 * Closes the dialogs before showing the inbox, so the inbox given at construction is the last
 * screen change.
 */
package unnamed;

import calrarel.CalraRel;

/** Closes the opened message (ReadMessageAction) and returns to the inbox. */
public final class CloseMessageAction implements Action {

    static {
        CalraRel.classLoaded("CloseMessageAction");
    }

    private InboxScreen inbox;

    public CloseMessageAction(InboxScreen inbox) {
        this.inbox = inbox;
    }

    public final void run() {
        Game.closeDialogs();
        inbox.show();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("CloseMessageAction");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
