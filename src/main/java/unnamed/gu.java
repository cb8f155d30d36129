package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class gu {
    static { CalraRel.classLoaded("gu"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("gu"); }

    public static void staticSuperCleaningRoutine() { }
}
