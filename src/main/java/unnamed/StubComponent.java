/*
 * A Component subclass whose only members are class-load hooks.
 */
package unnamed;

import calrarel.CalraRel;

public final class StubComponent extends Component {
    static { CalraRel.classLoaded("ju"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ju"); }

    public static void staticSuperCleaningRoutine() { }

}
