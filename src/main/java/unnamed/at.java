package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class at {
    static { CalraRel.classLoaded("at"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("at"); }

    public static void staticSuperCleaningRoutine() { }
}
