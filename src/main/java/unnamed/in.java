package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class in {
    static { CalraRel.classLoaded("in"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("in"); }

    public static void staticSuperCleaningRoutine() { }
}
