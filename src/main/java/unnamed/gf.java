package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class gf {
    static { CalraRel.classLoaded("gf"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("gf"); }

    public static void staticSuperCleaningRoutine() { }
}
