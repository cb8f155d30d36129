/*
 * The "Chi tiết" option of InfoScreen: run replaces the shown notice with the detail that packet 3
 * stored, and scrolls back to the top.
 */
package unnamed;

import calrarel.CalraRel;

final class NoticeDetailAction implements Action {

    static {
        CalraRel.classLoaded("da");
    }

    NoticeDetailAction(InfoScreen screen) {
        this.screen = screen;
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
