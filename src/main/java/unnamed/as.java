package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class as {
    static { CalraRel.classLoaded("as"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("as"); }

    public static void staticSuperCleaningRoutine() { }
}
