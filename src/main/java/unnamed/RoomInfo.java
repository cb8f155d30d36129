package unnamed;

import calrarel.CalraRel;

/** One room of the lobby's room list (packet 6). */
public final class RoomInfo {

    static {
        CalraRel.classLoaded("RoomInfo");
    }

    public byte index;
    public byte level;
    public byte playerCount;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("RoomInfo");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
