package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class er {
    static { CalraRel.classLoaded("er"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("er"); }

    public static void staticSuperCleaningRoutine() { }
}
