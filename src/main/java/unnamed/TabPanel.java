/*
 * Draws a row of titled tabs above one content area and sends keys and pointer events to the
 * selected tab. Every tab is sized and placed to the same area below the bar, but only the
 * selected one is painted in full. tabOffset scrolls the row sideways, and selectTab adjusts it so
 * the selected tab stays visible. Layout methods, selection, and adding and removing tabs change
 * the tab list under lock.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TabPanel extends Component {

    /**
     * Horizontal scroll of the tab row in pixels; it is added to every tab's x position and can
     * become negative.
     */
    private int tabOffset = 20;
    private Vector tabs = new Vector();
    private int selectedIndex;

    private Component selectedTab;
    private Font normalFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * At least 16 px: a bold font 13 px high gives 16, and one 18 px high gives 20.
     */
    private final int tabHeight = boldFont.getHeight() + 2 < 16 ? 16 : boldFont.getHeight() + 2;

    private Image barImage = null;

    static {
        CalraRel.classLoaded("jd");
    }

    public TabPanel(Component parent) {
        super(parent);
    }

    /**
     * Gives every tab the content area, which is the panel minus the tab bar and the gaps on each
     * side.
     */
    protected final void setSize(int width, int height) {
        this.width = width;
        this.height = height;

        int offsetX = width - 2 * gapX;
        int offsetY = height - tabHeight - 2 * gapY;
        for (int idx = 0; idx < tabs.size(); idx++) {
            BaseWidget child = (BaseWidget) tabs.elementAt(idx);
            child.setSize(offsetX, offsetY);
        }

        laidOut = true;
    }

    protected final void setPosition(int x, int y) {
        super.setPosition(x, y);

        int offsetX = x + gapX;
        int offsetY = y + tabHeight + gapY;
        for (int idx = 0; idx < tabs.size(); idx++) {
            BaseWidget child = (BaseWidget) tabs.elementAt(idx);
            child.setPosition(offsetX, offsetY);
        }
    }

    /**
     * Repaints a single child: the selected tab itself, or something inside it through the tab's
     * own paintChild.
     */
    protected final void paintChild(Graphics g, BaseWidget child) {
        if (child == selectedTab) {
            selectedTab.paint(g, false);
        } else {
            selectedTab.paintChild(g, child);
        }
    }

    protected final void setFocused(boolean fcs) {
        super.setFocused(fcs);
        if (selectedTab != null) {
            selectedTab.setFocused(fcs);
        }
    }

    protected final void setActive(boolean act) {
        super.setActive(act);
        if (selectedTab != null) {
            selectedTab.setActive(act);
        }
    }

    /**
     * Paints in this order: background, bar line, each tab label, the selected tab's content, and
     * finally the overlay.
     */
    protected final void paint(Graphics g, boolean overdraw) {
        if (!laidOut) return;

        g.clipRect(x, y, width, height);

        // Draw panel
        g.setColor(Colors.panelBackground);
        g.fillRect(x, y, width, height);

        // Draw bar
        g.setColor(Colors.tabBarLine);
        g.drawLine(x, y + tabHeight - 1, x + width, y + tabHeight - 1);

        // Draw tabs
        int xpos = x+tabOffset;

        for (int idx = 0; idx < tabs.size(); idx++) {
            Component tab = (Component) tabs.elementAt(idx);
            int labelWidth = drawTab(g, tab, xpos, y);
            // The 16 px are the two 8 px caps drawTab adds around the text width.
            xpos += labelWidth + 16;
        }

        // Draw current tab
        if (selectedTab != null) {
            selectedTab.paint(g, true);
        }

        BaseWidget.display.paintOverlay(g, false);
    }

    /**
     * The selected tab handles a key first, then the menu, and only then the panel's own tab
     * switching.
     */
    protected final boolean handleKey(int keyCode) {
        if (!focused) {
            return false;
        } else if (selectedTab != null && selectedTab.handleKey(keyCode)) {
            return true;
        } else if (menu != null && menu.handleKey(keyCode)) {
            return true;
        }

        switch (keyCode) {
            // Key -3 moves to the previous tab and key -4 to the next; at either end the key is
            // not consumed.
            case -3: {
                if (selectedIndex > 0) {
                    // The index changes here, and selectTab then sets it again from the tab list.
                    selectIndex(--selectedIndex);
                    return true;
                }
                return false;
            }

            case -4: {
                if (selectedIndex < tabs.size() - 1) {
                    selectIndex(++selectedIndex);
                    return true;
                }
                return false;
            }
        }

        return false;
    }

    protected final void onPointerReleased(int px, int py) {
        // A release inside the content area goes to the selected tab; anywhere else counts as a
        // tap on the tab row.
        if (selectedTab != null && px >= x + 2 && py >= y + tabHeight &&
                px <= x + width - 2 && py <= y + height - 2) {
            selectedTab.onPointerReleased(px, py);
        } else {
            // Searches from the last tab for the rightmost tab whose left edge, tabX plus
            // tabOffset, is left of px. A release left of the first tab selects nothing.
            int index = tabs.size() - 1;
            while (index >= 0 && px <= tabX((BaseWidget) tabs.elementAt(index)) + tabOffset) {
                --index;
            }

            if (index != -1) {
                selectIndex(index);
            }
        }
    }

    protected final void onPointerPressed(int px, int py) {
        if (selectedTab != null) {
            selectedTab.onPointerPressed(px, py);
        }
    }

    protected final void onPointerDragged(int px, int py) {
        if (selectedTab != null) {
            selectedTab.onPointerDragged(px, py);
        }
    }

    /**
     * Returns x plus the widths of the tabs before this one (title width + 16), which matches the
     * spacing used in paint. A tab not in the list gives the end of the row.
     */
    private int tabX(BaseWidget tab) {
        int nextX = x;
        for (int index = 0; index < tabs.size(); index++) {
            BaseWidget t = (BaseWidget) tabs.elementAt(index);
            if (tabs.elementAt(index) == tab) {
                break;
            }

            // The selected tab is measured in bold, as drawTab draws it.
            Font labelFont = (t == selectedTab) ? boldFont : normalFont;
            String title = ((BaseWidget) tabs.elementAt(index)).getTitle();
            int bgSize = (title == null ? 0 : labelFont.stringWidth(title)) + 16;
            nextX += bgSize;
        }

        return nextX;
    }

    // Returns the width of the tab's title text
    private int drawTab(Graphics g, Component tab, int x, int y) {
        // Find colours and graphics
        int width = 0;
        Image background;

        if (tab == selectedTab) {
            g.setColor(Colors.selectedTabText);
            g.setFont(boldFont);
            if (tab.getTitle() != null) {
                width = boldFont.stringWidth(tab.getTitle());
            }

            background = Colors.selectedTabImage;
        } else {
            // The unread flag: setUnread sets it and selectTab clears
            // it.
            g.setColor(tab.unread ? Colors.unreadTabText : Colors.tabText);
            g.setFont(normalFont);
            if (tab.getTitle() != null) {
                width = normalFont.stringWidth(tab.getTitle());
            }
            background = Colors.tabImage;
        }

        // A 16 px high image is cut into three parts: an 8 px left cap at 0, a middle at 8 tiled
        // in pieces of at most 48 px, and a right cap at 56. A 100 px title takes pieces of 48, 48
        // and 4. Images of any other height are stretched with drawBox instead.
        if (background.getHeight() == 16) {
            // Draw background
            int backgroundHeight = background.getHeight();
            g.drawRegion(background, 0, 0, 8, backgroundHeight, 0, x, y, Graphics.LEFT | Graphics.TOP);
            x += 8;
            int mw = width;

            while (mw > 0) {
                int rw = mw > 48 ? 48 : mw;
                g.drawRegion(background, 8, 0, rw, backgroundHeight, 0, x, y, Graphics.LEFT | Graphics.TOP);
                x += rw;
                mw -= rw;
            }

            g.drawRegion(background, 56, 0, 8, backgroundHeight, 0, x, y, Graphics.LEFT | Graphics.TOP);
            // Moves x back to where the tab started, so the title is drawn 8 px in from the left
            // edge.
            x -= width + 8;
        } else {
            // Draw dynamic background
            Painter.drawBox(g, background, x, y, width+16, tabHeight);
        }

        // Draw title
        if (tab.getTitle() != null) {
            // The text sits 1 px above the bottom of the tab row.
            g.drawString(tab.getTitle(), x + 8, y + tabHeight - 1, Graphics.LEFT | Graphics.BOTTOM);
        }

        return width;
    }

    public final void addTab(Component tab) {
        synchronized (lock) {
            // A tab added after layout gets the same size and position that setSize and
            // setPosition give existing tabs.
            if (laidOut) {
                tab.setSize(width - 2 * gapX, height - tabHeight - 2 * gapY);
                tab.setPosition(x + gapX, y + tabHeight + gapY);
            }

            tabs.addElement(tab);
            // The first tab added is selected automatically.
            if (tabs.size() == 1) {
                selectTab(tab);
            }
        }

        repaint();
    }

    public final void removeTab(Component tab) {
        synchronized (lock) {
            tabs.removeElement(tab);
            // The index is kept unless it ran off the end. Removing C from A, B, C with C selected
            // moves to index 1 and selects B. Removing the only tab gives -1.
            if (selectedIndex >= tabs.size()) {
                selectedIndex--;
            }

            // With no tabs left, nothing is selected and the panel only repaints.
            if (selectedIndex == -1) {
                selectedTab = null;
                repaint();
            } else {
                // Runs inside the lock; selectTab takes the same monitor again, which Java allows.
                selectIndex(selectedIndex);
            }
        }
    }

    public final void setUnread(Component tab) {
        // Only an unselected tab that is not yet marked is flagged, so repaint runs only when the
        // mark changes.
        boolean changedState = tab != selectedTab && !tab.unread;
        if (changedState) {
            tab.unread = true;
            repaint();
        }
    }

    public final Component getTab(int index) {
        return (Component) tabs.elementAt(index);
    }

    private void selectIndex(int index) {
        selectTab((Component) tabs.elementAt(index));
    }

    public final void selectTab(Component tab) {
        synchronized (lock) {
            tab.unread = false;
            // A tab not in the list gives -1.
            selectedIndex = tabs.indexOf(tab);

            // The old tab loses focus and activity before the new one takes on the panel's current
            // state.
            if (selectedTab != null) {
                selectedTab.setFocused(false);
                selectedTab.setActive(false);
            }

            selectedTab = tab;

            if (active) {
                selectedTab.setActive(true);
            }

            if (focused) {
                selectedTab.setFocused(true);
            }

            // Scroll list to include newly selected tab
            int tabX = tabX((BaseWidget) selectedTab);
            int tabW = 16;
            if (selectedTab.getTitle() != null) {
                Font labelFont = boldFont;
                tabW += labelFont.stringWidth(selectedTab.getTitle());
            }

            // If the tab's right edge passes width - 20, the row scrolls left. For example, with x
            // 0, width 200, tabOffset 20, tabX 150 and tabW 56, the total 226 exceeds 180, so
            // tabOffset becomes -27.
            if (tabOffset + tabX + tabW > width - 20) {
                tabOffset = width - 20 - tabW - tabX - 1;
            }

            // If the tab's left edge falls left of x + 20, the row scrolls right so the edge sits
            // exactly there.
            if (tabOffset + tabX < x + 20) {
                tabOffset = x + 20 - tabX;
            }
        }

        repaint();
    }

    /**
     * Returns the first tab at or after startIndex whose title equals name, or null. name must not
     * be null, and a tab with a null title never matches.
     */
    public final BaseWidget findTab(String name, int startIndex) {
        for (int i = startIndex; i < tabs.size(); i++) {
            BaseWidget child;
            if (name.equals((child = (BaseWidget) tabs.elementAt(i)).getTitle())) {
                return child;
            }
        }

        return null;
    }

    public final int getTabCount() {
        return tabs.size();
    }

    public final boolean containsTab(BaseWidget tab) {
        return tabs.contains(tab);
    }

    /**
     * The selected tab's commands are pushed before the panel's own.
     */
    protected final void pushCommands() {
        if (selectedTab != null) {
            selectedTab.pushCommands();
        }
        super.pushCommands();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
