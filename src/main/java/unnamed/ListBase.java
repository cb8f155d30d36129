package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A list of rows (Drawables) of one height with a selected row, chosen by keys or pointer.
 * contentHeight is the height of all rows with the gaps, bottom the screen y of the list's lower edge, and
 * scrollOffset the rows' offset: 0, or negative once the list has scrolled down.
 */
public class ListBase extends Component {
    protected Vector children = new Vector();
    protected int selectedIndex;
    protected int rowHeight;
    protected int scrollOffset;
    protected int contentHeight;
    protected int bottom;
    protected int contentWidth;
    /** A pointer only selects a row; otherwise the subclass also acts on it. */
    protected boolean selectOnly;
    protected ScrollIndicator indicator = new ScrollIndicator();

    static {
        CalraRel.classLoaded("ListBase");
    }

    ListBase() {
    }

    protected ListBase(Component parent) {
        super(parent);
    }

    public void addItem(Drawable row, boolean select) {
        synchronized (lock) {
            children.addElement(row);
            if (row.height > rowHeight) {
                rowHeight = row.height;
            }
            contentHeight = 2 * gapY + children.size() * rowHeight;
            if (select) {
                selectedIndex = children.size() - 1;
            }
        }
    }

    public Drawable getItem(int index) {
        return (Drawable) children.elementAt(index);
    }

    /** Hiding also empties the list, so it is filled afresh before it shows again. */
    public void setVisible(boolean visible) {
        synchronized (lock) {
            this.visible = visible;
            if (!visible) {
                children.removeAllElements();
                selectedIndex = 0;
                scrollOffset = 0;
                rowHeight = 0;
                contentHeight = 2 * gapY;
            }
        }
    }

    /** Leaves room for the scroll indicator when the rows are taller than the list. */
    protected void fitWidth() {
        contentWidth = contentHeight > height ? width - ScrollIndicator.WIDTH - 2 : width;
    }

    protected void setSize(int w, int h) {
        width = w;
        height = h;
        laidOut = true;
    }

    protected void setPosition(int newX, int newY) {
        x = newX;
        y = newY;
        bottom = newY + height;
        showSelected();
    }

    /** Lays out the scroll indicator before the rows are drawn. */
    protected void layoutIndicator() {
        indicator.layout(x + contentWidth, y + 2, height - 4, height, contentHeight, scrollOffset);
    }

    protected void paint(Graphics g, boolean focused) {
        if (!laidOut) {
            return;
        }
        synchronized (lock) {
            paintBackground(g);
            layoutIndicator();
            g.clipRect(x, y, width, height);
            int rowY = y + gapY + scrollOffset;
            for (int i = 0; i < children.size() && rowY <= bottom; i++, rowY += rowHeight) {
                if (rowY + rowHeight < y) {
                    continue;
                }
                if (i == selectedIndex) {
                    g.setColor(Colors.selectionColor);
                    g.fillRect(x + gapX, rowY, contentWidth - 2 * gapX, rowHeight);
                }
                getItem(i).paint(g, x + gapX, rowY);
            }
            indicator.paint(g);
        }
    }

    /** Scrolls so the selected row is in view. */
    private void showSelected() {
        int rowY = gapY + scrollOffset + selectedIndex * rowHeight;
        if (rowY < gapY) {
            scrollOffset = -selectedIndex * rowHeight;
        } else if (rowY + rowHeight > height - gapY) {
            scrollOffset = height - 2 * gapY - (selectedIndex + 1) * rowHeight;
        }
    }

    protected boolean handleKey(int key) {
        if (key == -1 && selectedIndex > 0) {
            selectedIndex--;
        } else if (key == -2 && selectedIndex < children.size() - 1) {
            selectedIndex++;
        } else {
            return false;
        }
        showSelected();
        repaint();
        return true;
    }

    protected void handlePointer(int clickX, int clickY) {
        if (rowHeight == 0) {
            return;
        }
        int index = (clickY - y - gapY - scrollOffset) / rowHeight;
        if (clickY >= y + gapY + scrollOffset && index < children.size()) {
            selectedIndex = index;
            repaint();
        }
    }

    protected void onPointerReleased(int px, int py) {
        handlePointer(px, py);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ListBase");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
