/*
 * Opens the inbox's selected message in the shared message dialog and makes that dialog the active
 * one; a selection outside the list does nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class ReadMessageAction implements Action {//tra lai

    static {
        CalraRel.classLoaded("cy");
    }

    ReadMessageAction(InboxScreen parent) {
        inbox = parent;
    }

    public final void run() {
         // Both bounds are checked, so a selection of -1, or one at or past the list's end, leaves
         // the active dialog as it was.
         if (inbox.selectedIndex >= 0 && inbox.selectedIndex < inbox.messages.size()) {
            final ChatMessage prevMsg = (ChatMessage)inbox.messages.elementAt(inbox.selectedIndex);
            Action replyMsgAction = new ReplyMessageAction(inbox);
            MessageScreen msgScr = Game.messageDialog;
            // The first and second options run the same reply action, the second with an empty
            // label.
            msgScr.setMessage(prevMsg.content, new Option("Trả lời", replyMsgAction), new Option("", replyMsgAction), new Option("Đóng", new CloseMessageAction(inbox)));
            Game.activeDialog = msgScr;
         }
    }

    private InboxScreen inbox;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
