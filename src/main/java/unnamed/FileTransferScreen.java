/*
 * Shows file transfers as a form of progress bars and handles the commands on them. addTransfer
 * adds one bar per transfer, with a default command labelled for stopping. updateTransfer relabels
 * that command for removal. onCommand tells the two cases apart by comparing the label text. The
 * hide command closes the whole screen by removing it from the application's screen list. The
 * labels are read through Labels when the class and its instances are created, so Labels.load must
 * have run first or those lookups throw.
 */
package unnamed;

import calrarel.CalraRel;

import shm.mobile.shmessenger.Main;

public final class FileTransferScreen extends Form implements Focusable {

    static {
        CalraRel.classLoaded("je");
    }

    /**
     * Compared by identity in onCommand, so only this instance closes the screen.
     */
    private final TreeItem hideCommand = new TreeItem(this, Labels.get("imCmdAvatarHide"));

    /**
     * Static, so every bar's command shares this exact String, and the label comparison in
     * onCommand depends on the same text being used here.
     */
    private static String removeCommandLabel = Labels.get("srvCmdRemove");

    private static String stopCommandLabel = Labels.get("fileTransfersCmdStop");

    public FileTransferScreen(Component parent) {
        super(parent, new ColumnLayout());

        setTitle(Labels.get("fileTransfersTitle"));
        addCommand(hideCommand);
        setListener(this);
    }

    public final ProgressBar addTransfer(String name, int size) {
        // A name "log" and size 300 give the caption "log (300 bytes)". The size also becomes the
        // bar's maximum value.
        ProgressBar bar = new ProgressBar(this, new StringBuffer(String.valueOf(name)).append(" (").append(size).append(" bytes)").toString());
        bar.setMaxValue(size);
        TreeItem cmd = new TreeItem(bar, stopCommandLabel);
        addItem(bar);
        bar.setDefaultCommand(cmd);
        bar.setListener(this);
        return bar;
    }

    public final void updateTransfer(ProgressBar bar) {
        // Only the label changes; onCommand reads it later to decide between stopping and
        // removing.
        bar.getDefaultCommand().label = removeCommandLabel;
        repaint();
    }

    public final void onCommand(TreeItem cmd) {
        if (cmd == hideCommand) {
            AppController.instance.screenList.removeTab(this);
        } else {
            // Every command other than hideCommand is created with a ProgressBar as its parent in
            // addTransfer, which makes this cast hold for them.
            ProgressBar bar = (ProgressBar) cmd.getParent();
            if (cmd.label.equals(stopCommandLabel)) {
                // The bar is removed only when confirm returns 0; any other result leaves the
                // transfer listed and running.
                if (Painter.confirm(Labels.get("fileTransfersStopConfirmation")) == 0) {
                    try {
                        // A failed cancel is only printed, and the bar is still removed from the
                        // list below.
                        Main.session.cancelTransfer(bar);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    removeItem(bar);
                }
            } else {
                removeItem(bar);
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("je");
        // Reloads the shared labels so they match the currently loaded label table.
        removeCommandLabel = Labels.get("srvCmdRemove");
        stopCommandLabel = Labels.get("fileTransfersCmdStop");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
