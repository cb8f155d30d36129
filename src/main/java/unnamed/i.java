package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class i {
    static { CalraRel.classLoaded("i"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("i"); }

    public static void staticSuperCleaningRoutine() { }
}
