package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class dy {
    static { CalraRel.classLoaded("dy"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("dy"); }

    public static void staticSuperCleaningRoutine() { }
}
