package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class fs {
    static { CalraRel.classLoaded("fs"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("fs"); }

    public static void staticSuperCleaningRoutine() { }
}
