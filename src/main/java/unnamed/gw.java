package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class gw {
    static { CalraRel.classLoaded("gw"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("gw"); }

    public static void staticSuperCleaningRoutine() { }
}
