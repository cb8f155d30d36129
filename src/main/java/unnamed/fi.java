package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class fi {
    static { CalraRel.classLoaded("fi"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("fi"); }

    public static void staticSuperCleaningRoutine() { }
}
