package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ef {
    static { CalraRel.classLoaded("ef"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ef"); }

    public static void staticSuperCleaningRoutine() { }
}
