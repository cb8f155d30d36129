package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class hq {
    static { CalraRel.classLoaded("hq"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("hq"); }

    public static void staticSuperCleaningRoutine() { }
}
