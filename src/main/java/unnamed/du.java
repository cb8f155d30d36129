package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class du {
    static { CalraRel.classLoaded("du"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("du"); }

    public static void staticSuperCleaningRoutine() { }
}
