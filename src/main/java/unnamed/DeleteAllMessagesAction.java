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
    	InboxScreen f = this.inbox;
        f.messages.removeAllElements();
        f.selectedIndex = 0;
        f.scrollLimit = f.messages.size() * 40 - (Game.screenHeight - 100);
    }

    private InboxScreen inbox;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
