package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class bs {
    static { CalraRel.classLoaded("bs"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("bs"); }

    public static void staticSuperCleaningRoutine() { }
}
