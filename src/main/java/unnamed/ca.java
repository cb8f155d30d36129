package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ca {
    static { CalraRel.classLoaded("ca"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ca"); }

    public static void staticSuperCleaningRoutine() { }
}
