package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class is {
    static { CalraRel.classLoaded("is"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("is"); }

    public static void staticSuperCleaningRoutine() { }
}
