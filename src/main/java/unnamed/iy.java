package unnamed;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class iy {
    static { CalraRel.classLoaded("iy"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("iy"); }

    public static void staticSuperCleaningRoutine() { }
}
