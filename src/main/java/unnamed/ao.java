package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ao {
    static { CalraRel.classLoaded("ao"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ao"); }

    public static void staticSuperCleaningRoutine() { }
}
