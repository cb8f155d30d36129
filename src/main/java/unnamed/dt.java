package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class dt {
    static { CalraRel.classLoaded("dt"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("dt"); }

    public static void staticSuperCleaningRoutine() { }
}
