package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class gx {
    static { CalraRel.classLoaded("gx"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("gx"); }

    public static void staticSuperCleaningRoutine() { }
}
