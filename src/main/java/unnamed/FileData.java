package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

/** A file the server sent (packet 38); received files are kept by id. */
public final class FileData {

    static {
        CalraRel.classLoaded("FileData");
        received = new Hashtable();
    }

    public static Hashtable received;

    public short id;
    public byte[] data;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("FileData");
        received = new Hashtable();
    }

    public static void staticSuperCleaningRoutine() {
        received = null;
    }
}
