package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ew {
    static { CalraRel.classLoaded("ew"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ew"); }

    public static void staticSuperCleaningRoutine() { }
}
