package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class cl {
    static { CalraRel.classLoaded("cl"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("cl"); }

    public static void staticSuperCleaningRoutine() { }
}
