/*
 * Form lays out a vertical list of BaseWidget items, keeps one of them focused, and scrolls the
 * list by a scrollY offset clamped to the content's height. The layout Widget sizes and places the
 * items. placeChildren moves the whole block up by scrollY, so scrolling only ever changes scrollY
 * and then calls placeChildren. Key, drag and fling input all reach scrollBy, which reports
 * whether the clamped offset moved. Nothing is sized or placed until setSize has run and set
 * laidOut.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A screen of items laid out by a Widget (ColumnLayout stacks them). Up and down move the focus between
 * items; content taller than the form scrolls, by keys or by dragging, and a drag that ends
 * moving flings on through a FlingThread.
 */
public class Form extends Component implements ProgressListener {
    /** How far a key scrolls an item taller than the form. */
    private static final int SCROLL_STEP = 16;

    /**
     * One fling thread is shared by every form. It is started on the first fling, and setLevel
     * points it at whichever form flung last.
     */
    private static FlingThread flinger;

    protected Vector children = new Vector();
    protected Widget layout;
    protected int minWidth = -1, minHeight = -1;
    protected int innerWidth;
    /**
     * Compared with height to decide whether a scrollbar is needed, and used to bound scrollY.
     */
    protected int contentHeight;
    protected boolean hasScrollbar;

    /**
     * Kept in the range 0 to contentHeight - height by placeChildren, or 0 when the content fits.
     */
    private int scrollY;
    private BaseWidget focusedChild;
    private ScrollIndicator indicator = new ScrollIndicator();
    /**
     * pressY is where the touch began and decides when it becomes a drag. lastPointerY and
     * dragStep hold the last move, which sets the fling speed.
     */
    private int lastPointerY, pressY, dragStep;
    private boolean dragging;

    static {
        CalraRel.classLoaded("Form");
    }

    public Form(Component parent, Widget layout) {
        super(parent);
        this.layout = layout;
        layout.setOwner(this);
    }

    protected void setSize(int w, int h) {
        synchronized (lock) {
            layout.layout(w, h);
            // The scrollbar is needed exactly when the content is taller than the form. If that
            // changed, the flag is flipped and the layout runs once more so it sees the new flag.
            if (hasScrollbar != contentHeight > height) {
                hasScrollbar = !hasScrollbar;
                layout.layout(w, h);
            }
            laidOut = true;
        }
    }

    protected void setPosition(int newX, int newY) {
        super.setPosition(newX, newY);
        placeChildren();
    }

    private void placeChildren() {
        synchronized (lock) {
            // If the content fits, max is negative. The later check against 0 then wins, for
            // example contentHeight 100 and height 160 give max -60 and scrollY 0, so the order of
            // the two checks matters.
            int max = contentHeight - height;
            if (scrollY > max) {
                scrollY = max;
            }
            if (scrollY < 0) {
                scrollY = 0;
            }
            layout.setPosition(x + gapX, y + gapY - scrollY);
        }
    }

    /** A child changed its height: the content height and the places are computed again. */
    protected void requestLayout() {
        synchronized (lock) {
            // Before the first setSize there is nothing to place, so changes are only recorded in
            // children.
            if (!laidOut) {
                return;
            }
            layout.update();
            // A full setSize only when the scrollbar must appear or disappear; otherwise only the
            // places change.
            if (hasScrollbar != contentHeight > height) {
                setSize(width, height);
            }
        }
        placeChildren();
    }

    protected void onEnter() {
        requestLayout();
    }

    public void addItem(BaseWidget item) {
        synchronized (lock) {
            children.addElement(item);
            // Items added before the first layout get their size later, from setSize. Later items
            // are sized here to the inner width less the gaps on both sides.
            if (laidOut) {
                item.setSize(innerWidth - 2 * gapX, height - 2 * gapY);
                item.setActive(active);
            }
        }
        if (laidOut) {
            requestLayout();
        }
        // The first item added to an empty form takes the focus.
        if (focusedChild == null) {
            setFocused(item);
        }
        repaint();
    }

    public void removeItem(int index) {
        removeItem((BaseWidget) children.elementAt(index));
    }

    /** When the focused item goes, the one that takes its place (or the last) gets the focus. */
    public void removeItem(BaseWidget item) {
        int index;
        synchronized (lock) {
            index = children.indexOf(item);
            if (index == -1) {
                return;
            }
            children.removeElementAt(index);
        }
        item.setFocused(false);
        item.setActive(false);
        if (item == focusedChild) {
            focusedChild = null;
            // The index of the removed item now holds its successor. If the last item was removed,
            // the index equals the size, and the new last item gets the focus instead, for example
            // removing index 2 of 3 focuses index 1.
            if (children.size() > 0) {
                setFocused((BaseWidget) children.elementAt(index < children.size() ? index : children.size() - 1));
            }
        }
        requestLayout();
        repaint();
    }

    public int getItemCount() {
        return children.size();
    }

    public Vector getItems() {
        return children;
    }

    public void setFocused(BaseWidget child) {
        if (focusedChild != null && focusedChild != child) {
            focusedChild.setFocused(false);
        }
        focusedChild = child;
        // The child is marked focused only while the form itself has the focus.
        // setFocused(boolean) passes the focus on later.
        if (focused) {
            child.setFocused(true);
        }
        showChild(child);
        repaint();
    }

    protected void setFocused(boolean focused) {
        super.setFocused(focused);
        // Gaining the focus with no focused item picks the first item.
        if (focusedChild == null && focused && children.size() > 0) {
            focusedChild = (BaseWidget) children.elementAt(0);
        }
        if (focusedChild != null) {
            focusedChild.setFocused(focused);
        }
    }

    protected void setActive(boolean active) {
        super.setActive(active);
        for (int i = 0; i < children.size(); i++) {
            ((BaseWidget) children.elementAt(i)).setActive(active);
        }
    }

    /** Scrolls as little as needed to bring the child's top, or as much of it as fits, into view. */
    private void showChild(BaseWidget child) {
        if (!laidOut) {
            return;
        }
        // An item above the top is scrolled down to gapY below the top edge.
        if (child.y < y) {
            scrollY -= y - child.y + gapY;
        } else if (child.y + child.height > y + height) {
            // Example with form y 0, height 100, gapY 2, and an item at y 150 with height 120:
            // scrollY grows by 150 + 120 - 100 + 2 = 172. Because the item is taller than the
            // form, it then shrinks by 20 + 4 = 24, to 148, which puts the item's top 2 pixels
            // below the form's top.
            scrollY += child.y + child.height - (y + height) + gapY;
            if (child.height > height) {
                scrollY -= child.height - height + 2 * gapY;
            }
        }
        placeChildren();
    }

    /** The area behind the items; a subclass may draw its own. */
    protected void paintContent(Graphics g) {
        paintBackground(g);
    }

    protected void paint(Graphics g, boolean focused) {
        if (!laidOut) {
            return;
        }
        synchronized (lock) {
            g.clipRect(x, y, width, height);
            paintContent(g);
            int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
            // The clip is saved once, since each child may narrow it. Only items that overlap the
            // visible band are painted.
            for (int i = 0; i < children.size(); i++) {
                BaseWidget child = (BaseWidget) children.elementAt(i);
                if (child.y + child.height >= y && child.y <= y + height) {
                    child.paint(g, true);
                    g.setClip(cx, cy, cw, ch);
                }
            }
            if (hasScrollbar) {
                indicator.layout(x + width - ScrollIndicator.WIDTH - 1, y + 2, height - 4, height, contentHeight, -scrollY);
                indicator.paint(g);
            }
        }
    }

    /**
     * The focused item sees the key first. Up and down then move the focus, or scroll first while
     * the focused item reaches past the edge.
     */
    protected boolean handleKey(int key) {
        BaseWidget child = focusedChild;
        if (child != null && child.handleKey(key)) {
            return true;
        }
        if (menu != null && menu.handleKey(key)) {
            return true;
        }
        // Only key codes -1 and -2 are handled past this point, moving up and down. All other keys
        // go back to the caller unused.
        if (key != -1 && key != -2) {
            return false;
        }
        // Without a focused item the index is -1. Up then only scrolls, and down moves the focus
        // to index 0, the first item.
        int index = children.indexOf(child);
        if (key == -1) {
            if (child != null && child.y < y) {
                return scrollBy(-SCROLL_STEP);
            }
            if (index > 0) {
                setFocused((BaseWidget) children.elementAt(index - 1));
                return true;
            }
            return scrollBy(-SCROLL_STEP);
        }
        if (child != null && child.y + child.height > y + height) {
            return scrollBy(SCROLL_STEP);
        }
        if (index < children.size() - 1) {
            setFocused((BaseWidget) children.elementAt(index + 1));
            return true;
        }
        return scrollBy(SCROLL_STEP);
    }

    /** Returns false when the content is already at that end. */
    private boolean scrollBy(int dy) {
        int old = scrollY;
        scrollY += dy;
        placeChildren();
        // placeChildren may clamp the new offset back. For example, at scrollY 0 a step of -16 is
        // clamped back to 0 and reports false.
        if (scrollY == old) {
            return false;
        }
        repaint();
        return true;
    }

    /** The fling: each value the FlingThread hands out scrolls the content that far. */
    public void setProgress(int value) {
        if (value != 0) {
            scrollBy(value);
        }
    }

    /**
     * The first item whose vertical span holds py; null over a gap or below the last item.
     */
    private BaseWidget childAt(int py) {
        for (int i = 0; i < children.size(); i++) {
            BaseWidget child = (BaseWidget) children.elementAt(i);
            if (py >= child.y && py < child.y + child.height) {
                return child;
            }
        }
        return null;
    }

    protected void onPointerPressed(int px, int py) {
        if (flinger != null) {
            // A level of 0 stops a fling that is still running, so a touch catches the moving
            // list.
            flinger.setLevel(this, 0);
        }
        lastPointerY = pressY = py;
        dragging = false;
        dragStep = 0;
        BaseWidget child = childAt(py);
        if (child != null) {
            child.onPointerPressed(px, py);
        }
    }

    protected void onPointerDragged(int px, int py) {
        // The pointer must move more than 4 pixels from the press before it counts as a drag.
        // Until then, moves go to the item under it.
        if (!dragging && Math.abs(py - pressY) > 4) {
            dragging = true;
        }
        if (dragging) {
            // Moving the finger up scrolls the content up, for example lastPointerY 100 and py 90
            // give dragStep 10 and scrollY + 10.
            dragStep = lastPointerY - py;
            scrollBy(dragStep);
        } else {
            BaseWidget child = childAt(py);
            if (child != null) {
                child.onPointerDragged(px, py);
            }
        }
        lastPointerY = py;
    }

    /** A tap focuses the item under it and hands it the release; a drag flings on. */
    protected void onPointerReleased(int px, int py) {
        if (dragging) {
            dragging = false;
            // The speed of the last move sets the fling. A drag that stopped before release gives
            // 0 and does not fling.
            if (dragStep != 0) {
                if (flinger == null) {
                    flinger = new FlingThread();
                    flinger.start();
                }
                flinger.setLevel(this, dragStep);
            }
            return;
        }
        BaseWidget child = childAt(py);
        if (child != null) {
            if (child != focusedChild) {
                setFocused(child);
            }
            child.onPointerReleased(px, py);
        }
    }

    protected void pushCommands() {
        // The focused item pushes its commands before the form pushes its own.
        if (focusedChild != null) {
            focusedChild.pushCommands();
        }
        super.pushCommands();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Form");
    }

    public static void staticSuperCleaningRoutine() {
        // Drops the shared thread reference, so the next fling creates and starts a new thread.
        flinger = null;
    }
}
