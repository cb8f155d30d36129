/*
 * Lays out, draws and dismisses a message box over an area. setSize makes the box 16 px narrower
 * than the area and tall enough for the wrapped text or the icon, whichever is taller. setPosition
 * centres the box in the height given to setSize, so setSize must run first. ask fills in the
 * text, shows the box and may play the sound. A pointer release or one of the keys handleKey
 * checks closes it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import calrarel.CalraRel;

/**
 * A message box over the screen: an icon, a text, and a sound played on showing when its setting
 * allows. This plain box (the error box) closes on a soft key or the select key.
 */
public class SoundBase extends Component {
    private static String okLabel;

    protected Player soundPlayer;
    protected boolean setting = Colors.questionSoundSetting;
    protected Image icon;
    protected RichTextView content;
    protected int boxHeight;
    private int areaHeight;

    static {
        CalraRel.classLoaded("SoundBase");
        okLabel = Labels.get("shGUICmdOK");
    }

    SoundBase() {
        content = new RichTextView(this);
    }

    private int textLeft() {
        // Text starts 8 px in from the box's left, or 16 px past an icon: a 24 px icon puts it at
        // 40.
        return icon == null ? 8 : icon.getWidth() + 16;
    }

    protected void setSize(int w, int h) {
        synchronized (lock) {
            width = w - 16;
            areaHeight = h;
            content.setSize(width - textLeft() - 8, h);
            // Example: text 30 px high beside a 40 px icon gives a box 56 high.
            boxHeight = Math.max(content.height, icon == null ? 0 : icon.getHeight()) + 16;
            height = boxHeight;
            laidOut = true;
        }
    }

    protected void setPosition(int px, int py) {
        synchronized (lock) {
            x = px + 8;
            // With an area 200 high and a box 56 high, the box top sits 72 below py.
            y = py + (areaHeight - boxHeight) / 2;
            content.setPosition(x + textLeft(), y + 8);
        }
    }

    /** Shows the box with the text and plays the sound; this plain box does not wait. */
    public int ask(String text) {
        content.setText(text);
        display.show(this);
        // The sound plays only when the setting allows it and a player exists; a failing start is
        // printed and the box stays shown.
        if (setting && soundPlayer != null) {
            try {
                soundPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public void close() {
        display.hide(this);
    }

    protected void paint(Graphics g, boolean focused) {
        synchronized (lock) {
            Painter.drawBox(g, Colors.popupFrame, x, y, width, boxHeight);
            if (icon != null) {
                g.drawImage(icon, x + 8, y + 8, Graphics.TOP | Graphics.LEFT);
            }
            content.paint(g, true);
        }
        display.drawLabels(g, null, okLabel);
    }

    protected boolean handleKey(int key) {
        if (key == -5 || key == -6 || key == -7) {
            close();
        }
        // true is returned for every key, including those that leave the box open.
        return true;
    }

    protected void handlePointer(int px, int py) {
        close();
    }

    protected void onPointerReleased(int px, int py) {
        handlePointer(px, py);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("SoundBase");
        okLabel = Labels.get("shGUICmdOK");
    }

    public static void staticSuperCleaningRoutine() {
        okLabel = null;
    }
}
