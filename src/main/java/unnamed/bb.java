package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class bb {
    static { CalraRel.classLoaded("bb"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("bb"); }

    public static void staticSuperCleaningRoutine() { }
}
