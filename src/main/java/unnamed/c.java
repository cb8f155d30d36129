package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class c {
    static { CalraRel.classLoaded("c"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("c"); }

    public static void staticSuperCleaningRoutine() { }
}
