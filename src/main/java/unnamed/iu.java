package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class iu {
    static { CalraRel.classLoaded("iu"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("iu"); }

    public static void staticSuperCleaningRoutine() { }
}
