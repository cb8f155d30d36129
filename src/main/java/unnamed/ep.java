package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ep {
    static { CalraRel.classLoaded("ep"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ep"); }

    public static void staticSuperCleaningRoutine() { }
}
