package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ja {
    static { CalraRel.classLoaded("ja"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ja"); }

    public static void staticSuperCleaningRoutine() { }
}
