package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class fm {
    static { CalraRel.classLoaded("fm"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("fm"); }

    public static void staticSuperCleaningRoutine() { }
}
