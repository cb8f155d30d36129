package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class fj {
    static { CalraRel.classLoaded("fj"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("fj"); }

    public static void staticSuperCleaningRoutine() { }
}
