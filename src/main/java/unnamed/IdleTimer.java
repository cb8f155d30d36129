/*
 * Background thread that calls the owning Painter's onIdle once no wake() has come for interval
 * milliseconds. It sleeps in 200 ms steps and checks woken after each one, and a wake restarts the
 * countdown. After firing it turns the owner's idle check off, so the next pass waits on this
 * object's monitor until notified.
 */
package unnamed;

import calrarel.CalraRel;

final class IdleTimer extends Thread
{
    /**
     * Countdown length in milliseconds, 2000 by default; it is read once per countdown, so a
     * change applies from the next one.
     */
    int interval;
    private Painter owner;
    private volatile boolean woken;

    static {
        CalraRel.classLoaded("hi");
    }

    IdleTimer(Painter painter)
    {
        owner = painter;
        interval = 2000;
    }

    public final synchronized void wake()
    {
        woken = true;
    }

    public final void run()
    {
        while (true) {
            // Any exception, for example from onIdle, is swallowed and the loop starts over.
            try {
                while (true) {
                    // A single wait rather than a loop: any notify resumes the countdown whatever
                    // the flag says.
                    if (!Painter.isIdleCheckEnabled(owner)) {
                        try {
                            synchronized (this) {
                                this.wait();
                            }
                        }
                        catch (Exception ex) {
                        }
                    }
                    long startTime = System.currentTimeMillis();
                    int inactivitySetting = interval;
                    // With 2000 ms the countdown ends after about ten sleeps; a wake is noticed
                    // within one 200 ms step.
                    while (System.currentTimeMillis() - startTime < inactivitySetting) {
                        try {
                            Thread.sleep(200);
                        }
                        catch (Exception ex) {
                        }
                        if (woken) {
                            break;
                        }
                    }
                    if (woken) {
                        woken = false;
                    } else {
                        Painter.setIdleCheckEnabled(owner, false);
                        owner.onIdle();
                    }
                }
            }
            catch (Exception ex) {
            }
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hi");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
