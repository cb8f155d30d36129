package unnamed;

import calrarel.CalraRel;

/**
 * Commits the pending multi-tap character when no key follows within 700 ms (the time in which
 * MultiTapInput takes a press of the same key as the next letter).
 */
final class RepeatTimer extends Thread {
    static final long PAUSE = 700L;

    private boolean armed;
    private long deadline;

    static {
        CalraRel.classLoaded("RepeatTimer");
    }

    /** A key came: the pause is counted again from now. */
    final synchronized void reset() {
        armed = true;
        deadline = System.currentTimeMillis() + PAUSE;
        notifyAll();
    }

    public final void run() {
        while (true) {
            try {
                synchronized (this) {
                    while (!armed) {
                        wait();
                    }
                    long left;
                    while ((left = deadline - System.currentTimeMillis()) > 0) {
                        wait(left);
                    }
                    armed = false;
                }
                synchronized (MultiTapInput.class) {
                    TextInputField field = MultiTapInput.inputTarget;
                    if (field != null && field.pendingChar != '\u0000') {
                        field.commitChar();
                        field.repaint();
                    }
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("RepeatTimer");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
