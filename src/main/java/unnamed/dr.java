package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class dr {
    static { CalraRel.classLoaded("dr"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("dr"); }

    public static void staticSuperCleaningRoutine() { }
}
