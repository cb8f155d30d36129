/*
 * Base for list rows: a subclass sets height and paints itself at the x and y it is given.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A row of a list, height pixels tall.
 */
public abstract class Drawable {
    public int height;

    static {
        CalraRel.classLoaded("Drawable");
    }

    public abstract void paint(Graphics g, int x, int y);

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Drawable");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
