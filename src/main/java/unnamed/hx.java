package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class hx {
    static { CalraRel.classLoaded("hx"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("hx"); }

    public static void staticSuperCleaningRoutine() { }
}
