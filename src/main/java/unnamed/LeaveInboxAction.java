/*
 * Goes back from the inbox: run shows the screen that InboxScreen.run saved as returnScreen before
 * it opened the inbox.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveInboxAction implements Action {

    static {
        CalraRel.classLoaded("cz");
    }

    LeaveInboxAction(InboxScreen inbox) {
        this.inbox = inbox;
    }

    public final void run() {
        inbox.returnScreen.show();
    }

    private InboxScreen inbox;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
