package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class hy {
    static { CalraRel.classLoaded("hy"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("hy"); }

    public static void staticSuperCleaningRoutine() { }
}
