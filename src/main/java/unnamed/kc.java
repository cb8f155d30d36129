package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class kc {
    static { CalraRel.classLoaded("kc"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("kc"); }

    public static void staticSuperCleaningRoutine() { }
}
