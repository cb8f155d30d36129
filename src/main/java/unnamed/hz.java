package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class hz {
    static { CalraRel.classLoaded("hz"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("hz"); }

    public static void staticSuperCleaningRoutine() { }
}
