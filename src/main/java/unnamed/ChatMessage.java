package unnamed;

import calrarel.CalraRel;

/** A chat message kept in the inbox (packet 5). */
public final class ChatMessage {

    static {
        CalraRel.classLoaded("ChatMessage");
    }

    public int senderId;
    public String sender;
    public String content;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ChatMessage");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
