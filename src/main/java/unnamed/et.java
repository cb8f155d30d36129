package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class et {
    static { CalraRel.classLoaded("et"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("et"); }

    public static void staticSuperCleaningRoutine() { }
}
