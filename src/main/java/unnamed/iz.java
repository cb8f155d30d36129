package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class iz {
    static { CalraRel.classLoaded("iz"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("iz"); }

    public static void staticSuperCleaningRoutine() { }
}
