package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class fc {
    static { CalraRel.classLoaded("fc"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("fc"); }

    public static void staticSuperCleaningRoutine() { }
}
