/*
 * Inbox menu action that composes nothing itself: run only shows a notice telling the user to open
 * the Friends section and choose messaging.
 */
package unnamed;

import calrarel.CalraRel;

final class ComposeMessageAction implements Action {//soan tin moi

    static {
        CalraRel.classLoaded("cw");
    }

    ComposeMessageAction(InboxScreen inbox) {
    }

    public final void run() {
        Game.showMessage("Để soạn tin mới, xin vào mục Bạn Bè rồi chọn nhắn tin");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
