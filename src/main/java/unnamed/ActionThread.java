package unnamed;

import calrarel.CalraRel;

/**
 * Delivers a chosen command on its own thread while the TaskWorker is still busy with another.
 */
final class ActionThread extends Thread {
    private TreeItem command;

    static {
        CalraRel.classLoaded("ActionThread");
    }

    ActionThread(TaskWorker worker, TreeItem command) {
        this.command = command;
    }

    public final void run() {
        try {
            command.getParent().deliverCommand(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ActionThread");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
