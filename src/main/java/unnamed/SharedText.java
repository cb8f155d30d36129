/*
 * Holds one shared string, set to the editor's plain text by TextField's copy key.
 */
package unnamed;

import calrarel.CalraRel;

public final class SharedText {
    public static String value;

    static {
        CalraRel.classLoaded("he");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("he");
    }

    public static void staticSuperCleaningRoutine() {
        value = null;
    }
}
