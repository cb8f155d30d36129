package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class ha {
    static { CalraRel.classLoaded("ha"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ha"); }

    public static void staticSuperCleaningRoutine() { }
}
