package shm.mobile.shmessenger;

import calrarel.CalraRel;

// A class of the original program that nothing here uses; only its key stays.
public final class e {
    static { CalraRel.classLoaded("shm.mobile.shmessenger.e"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("shm.mobile.shmessenger.e"); }

    public static void staticSuperCleaningRoutine() { }
}
