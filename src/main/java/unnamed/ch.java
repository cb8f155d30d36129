package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ch {
    static { CalraRel.classLoaded("ch"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ch"); }

    public static void staticSuperCleaningRoutine() { }
}
