package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class en {
    static { CalraRel.classLoaded("en"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("en"); }

    public static void staticSuperCleaningRoutine() { }
}
