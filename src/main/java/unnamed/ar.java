package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ar {
    static { CalraRel.classLoaded("ar"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ar"); }

    public static void staticSuperCleaningRoutine() { }
}
