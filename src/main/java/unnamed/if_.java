package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class if_ {
    static { CalraRel.classLoaded("if"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("if"); }

    public static void staticSuperCleaningRoutine() { }
}
