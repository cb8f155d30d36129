package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class dw {
    static { CalraRel.classLoaded("dw"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("dw"); }

    public static void staticSuperCleaningRoutine() { }
}
