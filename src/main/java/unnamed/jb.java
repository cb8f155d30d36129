package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class jb {
    static { CalraRel.classLoaded("jb"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("jb"); }

    public static void staticSuperCleaningRoutine() { }
}
