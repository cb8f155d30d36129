package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The thin bar beside a list or form that shows which part of a taller content is in view.
 */
final class ScrollIndicator {
    static final int WIDTH = 3;

    private int x, y, length, visibleHeight, contentHeight, offset;

    static {
        CalraRel.classLoaded("ScrollIndicator");
    }

    /**
     * offset is how far the content is moved: 0 at the top, negative once scrolled down.
     */
    final void layout(int x, int y, int length, int visibleHeight, int contentHeight, int offset) {
        this.x = x;
        this.y = y;
        this.length = length;
        this.visibleHeight = visibleHeight;
        this.contentHeight = contentHeight;
        this.offset = offset;
    }

    final void paint(Graphics g) {
        if (contentHeight <= visibleHeight || length <= 0) {
            return;
        }
        g.setColor(Colors.scrollTrackColor);
        g.fillRect(x, y, WIDTH, length);
        int thumb = length * visibleHeight / contentHeight;
        int pos = y + (-offset) * length / contentHeight;
        g.setColor(Colors.scrollColor);
        g.fillRect(x, pos, WIDTH, thumb < 4 ? 4 : thumb);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ScrollIndicator");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
