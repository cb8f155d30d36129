package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class fe {
    static { CalraRel.classLoaded("fe"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("fe"); }

    public static void staticSuperCleaningRoutine() { }
}
