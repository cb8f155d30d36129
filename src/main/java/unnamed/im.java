package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class im {
    static { CalraRel.classLoaded("im"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("im"); }

    public static void staticSuperCleaningRoutine() { }
}
