package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class cx {
    static { CalraRel.classLoaded("cx"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("cx"); }

    public static void staticSuperCleaningRoutine() { }
}
