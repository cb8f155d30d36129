/*
 * A single line of bold text that acts like a button. A selection key or a pointer release calls
 * activate, which does nothing here and which subclasses can override. Its height is fixed by the
 * font, whatever height the layout offers.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class TextLabel extends BaseWidget {
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

    private String text = "";

    static {
        CalraRel.classLoaded("jk");
    }

    public TextLabel(Component parent, String title) {
        super(parent);
        this.text = title.toString();
    }

    protected final void setSize(int width, int height) {
        synchronized (lock) {
            this.width = width;
            // Ignores the requested height: a font up to 16 px gives 20 px, and a taller one gets
            // its height plus 4.
            this.height = font.getHeight() > 16 ? font.getHeight() + 4 : 20;
            laidOut = true;
        }
    }

    protected final void paint(Graphics g, boolean overdraw) {
        if (!laidOut) return;

        g.setColor(Colors.labelText);
        g.setFont(font);

        synchronized (lock) {
            // The text is inset 4 px from the left, and its bottom sits 2 px above the widget's
            // bottom.
            g.drawString(text, x + 4, y + height - 2, Graphics.LEFT | Graphics.BOTTOM);
        }
    }

    protected void activate() {
    }

    protected final boolean handleKey(int keyCode) {
        if (menu != null && menu.handleKey(keyCode)) {
            return true;
        } else if (keyCode != -5 && keyCode != -42 &&
                keyCode != 53) {
            return false;
        }
        activate();
        return true;
    }

    protected final void onPointerReleased(int px, int py) {
        // Activates wherever the release lands, because no position is checked.
        activate();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
