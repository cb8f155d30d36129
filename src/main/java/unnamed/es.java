package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class es {
    static { CalraRel.classLoaded("es"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("es"); }

    public static void staticSuperCleaningRoutine() { }
}
