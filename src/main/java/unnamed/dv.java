package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class dv {
    static { CalraRel.classLoaded("dv"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("dv"); }

    public static void staticSuperCleaningRoutine() { }
}
