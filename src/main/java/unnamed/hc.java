package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class hc {
    static { CalraRel.classLoaded("hc"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("hc"); }

    public static void staticSuperCleaningRoutine() { }
}
