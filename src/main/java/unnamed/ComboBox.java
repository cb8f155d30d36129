/*
 * A field that keeps a list of labelled choices and the index of the selected one. addItem wraps
 * each choice's toString in a TreeItem, and that same Vector is handed to the PopupMenu, so a
 * TreeItem coming back through onCommand is matched by indexOf. Steps from keys and picks from the
 * menu both go through select, which stores the index, repaints and then notifies the listener.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A caption over a box with the selected choice. Left and right step through the choices; select
 * or a tap opens them as a menu. Each change is told to the IndexListener.
 */
public final class ComboBox extends BaseWidget implements Focusable {
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private String caption;
    private Vector items = new Vector();
    private int selectedIndex;
    private IndexListener indexListener;

    static {
        CalraRel.classLoaded("ComboBox");
    }

    public ComboBox(Component parent, String caption) {
        super(parent);
        this.caption = caption;
        gapX = 4;
        gapY = 2;
        listener = this;
    }

    public final void addItem(Object item) {
        // Only the label text is kept, not the object passed in.
        items.addElement(new TreeItem(this, item.toString()));
        repaint();
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setIndexListener(IndexListener indexListener) {
        this.indexListener = indexListener;
    }

    protected final void setSize(int w, int h) {
        width = w;
        // The h offered is ignored; the height is two font lines (caption and box text), three
        // gapY gaps and 4 pixels of box padding. Example: font height 12, gapY 2 gives 24+6+4=34.
        height = 2 * font.getHeight() + 3 * gapY + 4;
        // paint draws nothing until this flag is set, so the widget stays blank before its first
        // layout.
        laidOut = true;
    }

    protected final void paint(Graphics g, boolean full) {
        if (!laidOut) {
            return;
        }
        g.clipRect(x, y, width, height);
        g.setFont(font);
        g.setColor(Colors.labelColor);
        g.drawString(caption, x + gapX, y + gapY, Graphics.TOP | Graphics.LEFT);
        // The box starts one gap below the caption line; its bottom lands at
        // y+2*gapY+2*fontHeight+4, one gapY above the widget's bottom edge.
        int boxY = y + 2 * gapY + font.getHeight();
        int boxH = font.getHeight() + 4;
        Painter.drawBox(g, Colors.fieldFrame, x + gapX, boxY, width - 2 * gapX, boxH);
        if (focused) {
            Painter.drawBox(g, Colors.focusFrame, x + gapX, boxY, width - 2 * gapX, boxH);
        }
        // The arrow image is optional; when present it sits 2 pixels in from the box's right edge,
        // centred vertically in the box.
        if (Colors.fieldArrow != null) {
            g.drawImage(Colors.fieldArrow, x + width - gapX - 2, boxY + boxH / 2, Graphics.VCENTER | Graphics.RIGHT);
        }
        // With no items the box stays empty; otherwise the label at selectedIndex is drawn, and
        // selectedIndex starts at 0.
        if (items.size() > 0) {
            g.setColor(Colors.textColor);
            g.drawString(((TreeItem) items.elementAt(selectedIndex)).label, x + 2 * gapX + 2, boxY + 2, Graphics.TOP | Graphics.LEFT);
        }
    }

    protected final boolean handleKey(int key) {
        if (key == -3 || key == -4) {
            // Key -3 steps back by one and -4 steps forward by one; at either end the new index
            // falls out of range and nothing changes, yet the key is still consumed.
            int index = selectedIndex + (key == -3 ? -1 : 1);
            if (index >= 0 && index < items.size()) {
                select(index);
            }
            return true;
        } else if (key == -5 || key == -42 || key == 53) {
            openChoices();
            return true;
        }
        // Any other key is reported as not handled.
        return false;
    }

    protected final void onPointerReleased(int px, int py) {
        openChoices();
    }

    private void openChoices() {
        // The menu opens at x 0, just below the widget's bottom edge.
        new PopupMenu(display).showItems(items, 0, y + height);
    }

    /** A choice picked from the menu. */
    public final void onCommand(TreeItem item) {
        select(items.indexOf(item));
    }

    private void select(int index) {
        // The index is stored before the listener runs, so a listener calling getSelectedIndex
        // already sees the new value.
        selectedIndex = index;
        repaint();
        if (indexListener != null) {
            indexListener.onIndexChanged(index);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ComboBox");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
