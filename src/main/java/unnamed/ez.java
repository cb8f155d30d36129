package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ez {
    static { CalraRel.classLoaded("ez"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ez"); }

    public static void staticSuperCleaningRoutine() { }
}
