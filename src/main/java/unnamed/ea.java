package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ea {
    static { CalraRel.classLoaded("ea"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ea"); }

    public static void staticSuperCleaningRoutine() { }
}
