/*
 * Mutable holder for three public int values, first, second and third, with no behaviour of its
 * own.
 */
package unnamed;

import calrarel.CalraRel;

public final class Triplet {
    public int first;
    public int second;
    public int third;

    static {
        CalraRel.classLoaded("h");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("h");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
