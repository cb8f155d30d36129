package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ij {
    static { CalraRel.classLoaded("ij"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ij"); }

    public static void staticSuperCleaningRoutine() { }
}
