package unnamed;

import calrarel.CalraRel;

final class da implements Action {

    static {
        CalraRel.classLoaded("da");
    }

    da(InfoScreen caution) {
        this.screen = caution;
    }

    public final void run() {
    	InfoScreen.select(screen,  InfoScreen.detail);
    }

    private InfoScreen screen;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("da");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
