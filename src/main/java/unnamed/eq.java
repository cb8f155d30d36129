package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class eq {
    static { CalraRel.classLoaded("eq"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("eq"); }

    public static void staticSuperCleaningRoutine() { }
}
