package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class eu {
    static { CalraRel.classLoaded("eu"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("eu"); }

    public static void staticSuperCleaningRoutine() { }
}
