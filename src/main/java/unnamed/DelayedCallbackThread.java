/*
 * Calls the owning Painter's handleRepeat with a stored value over and over while armed, at a pace
 * that speeds up. schedule stores the value, sets a 100 ms delay and wakes the thread, which waits
 * on its own monitor while disarmed. cancel disarms it, so the next wake-up skips the callback. A
 * schedule call while already armed is ignored and keeps the first value and the current pace.
 */
package unnamed;

import calrarel.CalraRel;

final class DelayedCallbackThread extends Thread {

    private boolean armed;
    private int value;
    private int delay;
    private Painter owner;

    DelayedCallbackThread(Painter painter) {
        owner = painter;
    }

    public final synchronized void schedule(int sample) {
        if (!armed) {
            armed = true;
            value = sample;
            delay = 100;
            synchronized (this) {
                notify();
            }
        }
    }

    public final synchronized void cancel() {
        armed = false;
    }

    public final void run() {
        try {
            while (true) {
                if (!armed) {
                    synchronized (this) {
                        if (!armed) {
                            wait();
                        }
                    }
                } else {
                    synchronized (this) {
                        wait(delay);
                    }
                }
                if (armed) {
                    owner.handleRepeat(value);
                }
                // repeat faster the longer it runs, down to 60 ms
                if (delay > 60) {
                    // From 100 the delay steps 97, 94, ... 61, 58 and then stays at 58 until
                    // schedule resets it.
                    delay = delay - 3;
                }
            }
        } catch (Exception exception) {
            // Any exception, such as an interrupted wait, ends the thread.
            return;
        }
    }

    static { CalraRel.classLoaded("js"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("js"); }

    public static void staticSuperCleaningRoutine() { }

}
