package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ie {
    static { CalraRel.classLoaded("ie"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ie"); }

    public static void staticSuperCleaningRoutine() { }
}
