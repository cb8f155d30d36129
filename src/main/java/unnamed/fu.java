package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class fu {
    static { CalraRel.classLoaded("fu"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("fu"); }

    public static void staticSuperCleaningRoutine() { }
}
