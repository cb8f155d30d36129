package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class gd {
    static { CalraRel.classLoaded("gd"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("gd"); }

    public static void staticSuperCleaningRoutine() { }
}
