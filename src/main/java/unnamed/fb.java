package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class fb {
    static { CalraRel.classLoaded("fb"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("fb"); }

    public static void staticSuperCleaningRoutine() { }
}
