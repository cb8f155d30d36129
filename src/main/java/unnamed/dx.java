package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class dx {
    static { CalraRel.classLoaded("dx"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("dx"); }

    public static void staticSuperCleaningRoutine() { }
}
