package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class hr {
    static { CalraRel.classLoaded("hr"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("hr"); }

    public static void staticSuperCleaningRoutine() { }
}
