package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ge {
    static { CalraRel.classLoaded("ge"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ge"); }

    public static void staticSuperCleaningRoutine() { }
}
