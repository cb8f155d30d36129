package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ip {
    static { CalraRel.classLoaded("ip"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ip"); }

    public static void staticSuperCleaningRoutine() { }
}
