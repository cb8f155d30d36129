/*
 * Plain record of one board's settings as filled from packet 7, with no logic of its own.
 */
package unnamed;

import calrarel.CalraRel;

/** One board (table) of a room's board list (packet 7). */
public final class BoardInfo {

    static {
        CalraRel.classLoaded("BoardInfo");
    }

    public byte index;
    public byte status;
    public byte type;
    public boolean hasPassword;
    public int level;
    public String name;
    public byte maxPlayers;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("BoardInfo");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
