package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class dd {
    static { CalraRel.classLoaded("dd"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("dd"); }

    public static void staticSuperCleaningRoutine() { }
}
