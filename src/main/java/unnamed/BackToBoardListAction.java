package unnamed;

import calrarel.CalraRel;

final class BackToBoardListAction implements Action {

    static {
        CalraRel.classLoaded("d");
    }

	BackToBoardListAction(NetworkListener listener) {
    }

    // Returns to the board list if one is loaded, otherwise to the main screen
    public final void run() {
		Game.closeDialogs();
		if (ConnectContext.boards == null)
			Game.mainScreen.show();
		else {
			Game.boardListScreen.show();
		}
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("d");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
