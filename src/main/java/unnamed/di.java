package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class di {
    static { CalraRel.classLoaded("di"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("di"); }

    public static void staticSuperCleaningRoutine() { }
}
