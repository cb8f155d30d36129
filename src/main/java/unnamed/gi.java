package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class gi {
    static { CalraRel.classLoaded("gi"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("gi"); }

    public static void staticSuperCleaningRoutine() { }
}
