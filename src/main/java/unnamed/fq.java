package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class fq {
    static { CalraRel.classLoaded("fq"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("fq"); }

    public static void staticSuperCleaningRoutine() { }
}
