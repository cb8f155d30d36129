package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class fo {
    static { CalraRel.classLoaded("fo"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("fo"); }

    public static void staticSuperCleaningRoutine() { }
}
