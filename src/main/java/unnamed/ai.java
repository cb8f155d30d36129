package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ai {
    static { CalraRel.classLoaded("ai"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ai"); }

    public static void staticSuperCleaningRoutine() { }
}
