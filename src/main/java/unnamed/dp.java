package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class dp {
    static { CalraRel.classLoaded("dp"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("dp"); }

    public static void staticSuperCleaningRoutine() { }
}
