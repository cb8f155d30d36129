package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class cj {
    static { CalraRel.classLoaded("cj"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("cj"); }

    public static void staticSuperCleaningRoutine() { }
}
