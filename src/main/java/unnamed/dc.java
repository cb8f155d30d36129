package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class dc {
    static { CalraRel.classLoaded("dc"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("dc"); }

    public static void staticSuperCleaningRoutine() { }
}
