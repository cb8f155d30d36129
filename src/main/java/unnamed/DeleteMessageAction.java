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
    	 InboxScreen f = this.inbox;
         if (f.selectedIndex >= 0 && f.selectedIndex < f.messages.size()) {
             f.messages.removeElementAt(f.selectedIndex);
         }
         f.scrollLimit = f.messages.size() * 40 - (Game.screenHeight - 100);
    }


    private InboxScreen inbox;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
