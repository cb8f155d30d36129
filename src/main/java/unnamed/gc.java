package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class gc {
    static { CalraRel.classLoaded("gc"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("gc"); }

    public static void staticSuperCleaningRoutine() { }
}
