/*
 * Maps each Canvas callback onto the Painter: painting to paintScreen, keys to keyPressed and
 * keyReleased, pointer press, drag and release to pointerEvent with kinds 0, 1 and 2, and size
 * changes to resize.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The full-screen Canvas that shows the Painter and hands it keys and pointer events.
 */
final class PainterCanvas extends Canvas {
    private Painter painter;

    static {
        CalraRel.classLoaded("PainterCanvas");
    }

    PainterCanvas(Painter painter) {
        this.painter = painter;
        // Full-screen mode leaves no platform command area, so the Painter draws its own soft-key
        // bar at the bottom.
        setFullScreenMode(true);
    }

    protected final void paint(Graphics g) {
        painter.paintScreen(g);
    }

    protected final void keyPressed(int keyCode) {
        painter.keyPressed(keyCode);
    }

    protected final void keyReleased(int keyCode) {
        painter.keyReleased(keyCode);
    }

    protected final void pointerPressed(int px, int py) {
        painter.pointerEvent(0, px, py);
    }

    protected final void pointerDragged(int px, int py) {
        painter.pointerEvent(1, px, py);
    }

    protected final void pointerReleased(int px, int py) {
        painter.pointerEvent(2, px, py);
    }

    /**
     * Switching to full-screen mode can change the canvas size, so resize lays out the root and
     * layers again.
     */
    protected final void sizeChanged(int w, int h) {
        painter.resize(w, h);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("PainterCanvas");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
