package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ct implements Action { //menu tin nhắn

    static {
        CalraRel.classLoaded("ct");
    }

    ct(InboxScreen inbox) {
        this.inbox = inbox;
    }

    public final void run() {
        InboxScreen f = this.inbox;
        Vector vector = new Vector();
        vector.addElement(new Option("Xóa", new cu(f)));
        vector.addElement(new Option("Xóa hết", new cv(f)));
        vector.addElement(new Option("Soạn tin mới", new cw(f)));
        vector.addElement(new Option("Thêm làm bạn", new AddFriendAction(f)));
        Game.menu.open(vector, 0);
    }

    private InboxScreen inbox;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ct");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
