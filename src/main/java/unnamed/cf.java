package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class cf {
    static { CalraRel.classLoaded("cf"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("cf"); }

    public static void staticSuperCleaningRoutine() { }
}
