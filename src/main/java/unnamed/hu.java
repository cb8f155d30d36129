package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class hu {
    static { CalraRel.classLoaded("hu"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("hu"); }

    public static void staticSuperCleaningRoutine() { }
}
