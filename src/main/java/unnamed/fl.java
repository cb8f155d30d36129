package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class fl {
    static { CalraRel.classLoaded("fl"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("fl"); }

    public static void staticSuperCleaningRoutine() { }
}
