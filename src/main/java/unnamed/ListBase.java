package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A list of rows (Drawables) of one height with a selected row, chosen by keys or pointer.
 * top is the height of all rows with the gaps, bottom the screen y of the list's lower edge, and
 * headerHeight the rows' offset: 0, or negative once the list has scrolled down.
 */
public class ListBase extends Component {
    protected Vector children = new Vector();
    protected int selectedIndex;
    protected int rowHeight;
    protected int headerHeight;
    protected int top;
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
            if (row.mode > rowHeight) {
                rowHeight = row.mode;
            }
            top = 2 * gapY + children.size() * rowHeight;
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
                headerHeight = 0;
                rowHeight = 0;
                top = 2 * gapY;
            }
        }
    }

    /** Leaves room for the scroll indicator when the rows are taller than the list. */
    protected void fitWidth() {
        contentWidth = top > height ? width - ScrollIndicator.WIDTH - 2 : width;
    }

    protected void setSize(int w, int h) {
        width = w;
        height = h;
        laidOut = true;
    }

    protected void setPosition2(int newX, int newY) {
        x = newX;
        y = newY;
        bottom = newY + height;
        showSelected();
    }

    /** Lays out the scroll indicator before the rows are drawn. */
    protected void drawBackground() {
        indicator.layout(x + contentWidth, y + 2, height - 4, height, top, headerHeight);
    }

    protected void paint(Graphics g, boolean focused) {
        if (!laidOut) {
            return;
        }
        synchronized (lock) {
            paintBackground(g);
            drawBackground();
            g.clipRect(x, y, width, height);
            int rowY = y + gapY + headerHeight;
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
        int rowY = gapY + headerHeight + selectedIndex * rowHeight;
        if (rowY < gapY) {
            headerHeight = -selectedIndex * rowHeight;
        } else if (rowY + rowHeight > height - gapY) {
            headerHeight = height - 2 * gapY - (selectedIndex + 1) * rowHeight;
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
        int index = (clickY - y - gapY - headerHeight) / rowHeight;
        if (clickY >= y + gapY + headerHeight && index < children.size()) {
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
