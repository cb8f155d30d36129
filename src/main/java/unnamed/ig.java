package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ig {
    static { CalraRel.classLoaded("ig"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ig"); }

    public static void staticSuperCleaningRoutine() { }
}
