package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class kb {
    static { CalraRel.classLoaded("kb"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("kb"); }

    public static void staticSuperCleaningRoutine() { }
}
