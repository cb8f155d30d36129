/*
 * An action that, when run, closes the open dialogs through Game.closeDialogs.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseInfoAction implements Action {

    static {
        CalraRel.classLoaded("db");
    }

    CloseInfoAction(InfoScreen screen) {
    }

    public final void run() {
    	Game.closeDialogs();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("db");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
