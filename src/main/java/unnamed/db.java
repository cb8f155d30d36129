package unnamed;

import calrarel.CalraRel;

final class db implements Action {

    static {
        CalraRel.classLoaded("db");
    }

    db(InfoScreen caution) {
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
