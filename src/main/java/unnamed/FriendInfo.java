/*
 * FriendInfo holds one friend's name, status and message. GameListener.onFriendList joins these as
 * "name - status: message" lines.
 */
package unnamed;

import calrarel.CalraRel;

/** One entry of the friend list (packet 44). */
public final class FriendInfo {

    static {
        CalraRel.classLoaded("FriendInfo");
    }

    public String name;
    public String status;
    public String message;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("FriendInfo");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
