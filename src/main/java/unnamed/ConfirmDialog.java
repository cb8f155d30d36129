/*
 * Modal yes/no question box. ask shows the message through the inherited ask, then parks the
 * calling thread until handleKey records a soft-key answer and notifies it. The question sound
 * player and both button labels are loaded once into static fields and shared by every instance.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import calrarel.CalraRel;

public final class ConfirmDialog extends SoundBase
{
    private static Player player;
    private static String yesLabel;
    private static String noLabel;
    private int result = -1;

    static {
        CalraRel.classLoaded("hg");
        yesLabel = Labels.get("shGUICmdYes");
        noLabel = Labels.get("shGUICmdNo");
        // If the player cannot be created, the error is only printed and player stays null, which
        // is then handed to each dialog.
        try {
            player = Manager.createPlayer(CalraRel.getResourceAsStream(new Object().getClass(),
                    "/shm/mobile/shgui/res/snd/sndQuestion.wav", "hg"), "audio/x-wav");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public ConfirmDialog()
    {
        soundPlayer = player;
        icon = Colors.questionIcon;
    }
    
    /**
     * Returns 0 for key -6 and 1 for key -7, drawn as the yes and no labels. Key events must be
     * delivered on another thread, or the wait never ends. An exception from wait, such as an
     * interrupt, ends waiting early and can return -1.
     */
    public final int ask(String msg)
    {
        super.ask(msg);

        // block until one of the soft keys is pressed
        synchronized (this) {
            try {
                while (result == -1) {
                    wait();
                }
            }
            catch (Exception ex) {
            }
        }
        return result;
    }
    
    /**
     * Frame, icon and content are painted under the shared lock; the soft-key labels are drawn
     * after it is released.
     */
    protected final void paint(Graphics g, boolean focused)
    {
        synchronized (lock) {
            g.setClip(display.x, display.y, display.width, display.height);
            Painter.drawBox(g, Colors.popupFrame, x, y, width, boxHeight);
            g.drawImage(icon, x + 8, y + 8, Graphics.TOP | Graphics.LEFT);
            content.paint(g, true);
        }
        display.drawLabels(g, yesLabel, noLabel);
    }
    
    /**
     * Always reports the key as handled; only -6 and -7 answer. result is set before close and
     * notifyAll, so the woken ask reads the answer.
     */
    protected final boolean handleKey(int key)
    {
        switch (key) {
            case -6:
                result = 0;
                close();
                synchronized (this) {
                    this.notifyAll();
                }
                break;
            case -7:
                result = 1;
                close();
                synchronized (this) {
                    this.notifyAll();
                }
                break;
        }
        return true;
    }

    protected final void handlePointer(int clickX, int clickY)
    {
    }

    /**
     * Repeats the static initializer's steps.
     */
    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hg");
        yesLabel = Labels.get("shGUICmdYes");
        noLabel = Labels.get("shGUICmdNo");
        try {
            player = Manager.createPlayer(CalraRel.getResourceAsStream(new Object().getClass(),
                    "/shm/mobile/shgui/res/snd/sndQuestion.wav", "hg"), "audio/x-wav");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drops the shared player reference.
     */
    public static void staticSuperCleaningRoutine()
    {
        player = null;
    }
}
