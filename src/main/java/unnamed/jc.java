package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class jc {
    static { CalraRel.classLoaded("jc"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("jc"); }

    public static void staticSuperCleaningRoutine() { }
}
