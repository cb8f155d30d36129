package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class fx {
    static { CalraRel.classLoaded("fx"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("fx"); }

    public static void staticSuperCleaningRoutine() { }
}
