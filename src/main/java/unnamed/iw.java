package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class iw {
    static { CalraRel.classLoaded("iw"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("iw"); }

    public static void staticSuperCleaningRoutine() { }
}
