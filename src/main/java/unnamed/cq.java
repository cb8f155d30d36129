package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class cq {
    static { CalraRel.classLoaded("cq"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("cq"); }

    public static void staticSuperCleaningRoutine() { }
}
