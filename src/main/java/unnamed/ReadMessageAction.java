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
    	 InboxScreen f = inbox;
         if (f.selectedIndex >= 0 && f.selectedIndex < f.messages.size()) {
            final ChatMessage prevMsg = (ChatMessage)f.messages.elementAt(f.selectedIndex);
            Action replyMsgAction = new ReplyMessageAction(f);
            MessageScreen msgScr = Game.messageDialog;
            msgScr.setMessage(prevMsg.content, new Option("Trả lời", replyMsgAction), new Option("", replyMsgAction), new Option("Đóng", new CloseMessageAction(f)));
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
