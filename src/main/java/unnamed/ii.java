package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ii {
    static { CalraRel.classLoaded("ii"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ii"); }

    public static void staticSuperCleaningRoutine() { }
}
