package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ik {
    static { CalraRel.classLoaded("ik"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ik"); }

    public static void staticSuperCleaningRoutine() { }
}
