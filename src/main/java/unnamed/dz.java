package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class dz {
    static { CalraRel.classLoaded("dz"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("dz"); }

    public static void staticSuperCleaningRoutine() { }
}
