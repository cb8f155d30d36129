/*
 * A BaseStub subclass whose only members are class-load hooks.
 */
package unnamed;

import calrarel.CalraRel;

final class PlaceholderComponent extends BaseStub {
    static { CalraRel.classLoaded("jq"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("jq"); }
    public static void staticSuperCleaningRoutine() { }

}
