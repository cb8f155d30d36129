package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class b {
    static { CalraRel.classLoaded("b"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("b"); }

    public static void staticSuperCleaningRoutine() { }
}
