package unnamed;

import calrarel.CalraRel;

final class db implements Action {

    static {
        CalraRel.classLoaded("db");
    }

    db(InfoScreen caution) {
    }

    public final void perform() {
    	Game.closeDialogs();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("db");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
