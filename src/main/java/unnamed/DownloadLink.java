/*
 * An abstract row that shows a URL and its size in small underlined text, while the subclass
 * decides in startDownload what a download does. The select keys and a tap both go through
 * activate, which does nothing until setLink has supplied a URL.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A row that offers a file by its URL; the select key or a tap starts the download.
 */
public abstract class DownloadLink extends BaseWidget {
    private static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED, Font.SIZE_SMALL);

    private String url;
    private long size;

    static {
        CalraRel.classLoaded("DownloadLink");
    }

    protected DownloadLink(Component parent) {
        super(parent);
        gapX = 4;
        gapY = 2;
    }

    public final void setLink(String url, long size) {
        this.url = url;
        this.size = size;
        repaint();
    }

    protected abstract void startDownload(String url, long size);

    protected void setSize(int w, int h) {
        width = w;
        // The h offered is ignored: one font line plus gapY above and below. Example: font height
        // 12, gapY 2 gives 16.
        height = font.getHeight() + 2 * gapY;
        laidOut = true;
    }

    protected void paint(Graphics g, boolean full) {
        // Nothing is drawn before layout or before setLink has given a URL.
        if (!laidOut || url == null) {
            return;
        }
        g.clipRect(x, y, width, height);
        if (focused) {
            g.setColor(Colors.selectionColor);
            g.fillRect(x, y, width, height);
        }
        g.setFont(font);
        g.setColor(Colors.linkColor);
        // Example: url "u" with size 2048 shows as "u (2048)".
        g.drawString(url + " (" + size + ")", x + gapX, y + gapY, Graphics.TOP | Graphics.LEFT);
    }

    protected boolean handleKey(int key) {
        // 53 is the MIDP key code for the '5' digit key.
        if (key == -5 || key == -42 || key == 53) {
            activate();
            return true;
        }
        return false;
    }

    protected void onPointerReleased(int px, int py) {
        activate();
    }

    private void activate() {
        if (url != null) {
            startDownload(url, size);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("DownloadLink");
        // The font is built again because staticSuperCleaningRoutine sets it to null.
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED, Font.SIZE_SMALL);
    }

    public static void staticSuperCleaningRoutine() {
        font = null;
    }
}
