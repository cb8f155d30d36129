/*
 * Cascading popup menu of TreeItems. showItems fills a menu with the visible items of a vector and
 * shows it. Choosing an entry with children opens a child PopupMenu one depth deeper, placed at
 * the selected row. Choosing any other entry dismisses the menus and hands the item to a shared
 * TaskWorker. Each level is shifted right and narrowed by 10 pixels per depth. subMenu links a
 * menu to the child it opened, so close hides the chain from that point down.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class PopupMenu extends ListBase
{
    private static String cancelLabel;
    private static String selectLabel;
    private Vector items;
    private static TaskWorker commandWorker;
    private int depth = 0;
    private int maxHeight = -1;
    private PopupMenu subMenu;

    static {
        CalraRel.classLoaded("gz");
        cancelLabel = Labels.get("shGUICmdCancel");
        selectLabel = Labels.get("shGUICmdSelect");
        commandWorker = new TaskWorker();
    }
    
    PopupMenu(Component parent)
    {
        super(parent);
        gapY = 4;
        gapX = 4;
    }
    
    /**
     * Regaining focus means the child menu is gone, so its link is dropped.
     */
    protected final void setFocused(boolean focused)
    {
        super.setFocused(focused);
        
        if (focused) {
            subMenu = null;
        }
    }
    
    /**
     * At depth 2 a 240-pixel request becomes 220 before fitWidth trims it further.
     */
    protected final void setSize(int w, int h)
    {
        width = w - 10 * depth;
        height = h;
        fitWidth();
        super.setSize(width, height);
    }
    
    /**
     * If the content is shorter than the room below newY, the top moves down so the menu ends at
     * bottom, and height shrinks to the content. The top is then capped at maxHeight when one is
     * set. For example, bottom 300, content 100 and newY 50 give a top of 200, which maxHeight 150
     * lowers to 150.
     */
    protected final void setPosition(int newX, int newY)
    {
        super.setPosition(newX, newY);
        newX += 10 * depth;
        
        if (bottom - contentHeight > newY) {
            newY = bottom - contentHeight;
            height = contentHeight;
            
            if (newY > maxHeight && maxHeight != -1) {
                newY = maxHeight;
            }
        }
        super.setPosition(newX, newY);
    }
    
    /**
     * Width is the widest label plus 3 * gapX + 18, but at least three quarters of the width less
     * 6 per depth, and never more than the width. For example, width 200, depth 0, gapX 4 and a
     * 60-pixel label give 90, which is raised to 150.
     */
    protected final void fitWidth()
    {
        int maxWidth = 0;

        for (int i = 0; i < items.size(); ++i) {
            int t = LabelItem.font.stringWidth(((TreeItem) items.elementAt(i)).label);
            if (maxWidth < t) {
                maxWidth = t;
            }
        }
        maxWidth += 3 * gapX + 18;
        
        if (maxWidth < (3 * width) / 4 - depth * 6) {
            maxWidth = (3 * width) / 4 - depth * 6;
        }
        
        if (maxWidth < width) {
            width = maxWidth;
        }
        super.fitWidth();

        if (contentWidth < width) {
            contentWidth -= 5;
        }
    }
    
    protected final void layoutIndicator()
    {
        indicator.layout(x + contentWidth, y + 2, height - 6, height, contentHeight, scrollOffset);
    }
    
    /**
     * newY becomes maxHeight, the lowest top this menu may take. Hidden items are skipped, so the
     * displayed children can be fewer than items.
     */
    protected final void showItems(Vector items, int depth, int newY)
    {
        this.depth = depth;
        maxHeight = newY;
        this.items = items;
        setVisible(false);
        
        for (int i = 0; i < items.size(); ++i) {
            TreeItem item = (TreeItem) items.elementAt(i);
            if (item.visible) {
                addItem(item, false);
            }
        }

        BaseWidget.display.show(this);
    }
    
    /**
     * Acts on the selected row. An entry with children opens a child menu whose top is limited to
     * that row's y. Any other entry dismisses every menu before its item is submitted to the
     * worker.
     */
    private void openSubMenu()
    {
        TreeItem item = (TreeItem) super.getItem(selectedIndex);
        Vector subitems = item.getChildren();
        
        if (subitems != null) {
            subMenu = new PopupMenu(BaseWidget.display);
            subMenu.showItems(subitems, depth + 1, y + gapY + scrollOffset + selectedIndex * rowHeight);
            return;
        }
        Painter.dismiss();
        showMenuItem(item);
    }
    
    /**
     * -7 dismisses all menus through Painter, and -6, -5 and -42 act on the selection. Other keys
     * go to the list's own handling, and every key reports true.
     */
    protected final boolean handleKey(int key)
    {
        switch (key) {
            case -7:
                Painter.dismiss();
                return true;
            case -42:
            case -6:
            case -5:
                openSubMenu();
                return true;
            case -4: {
                /* вправо: открываем подменю, если оно есть */
                TreeItem item = (TreeItem) super.getItem(selectedIndex);
                if (item.getChildren() != null) {
                    openSubMenu();
                }
                return true;
            }
            case -3:
                /* влево: закрываем меню */
                close();
                return true;
            default:
                super.handleKey(key);
                return true;
        }
    }
    
    /**
     * A press outside the menu closes this level. Inside, the row under the pointer is selected
     * and, unless selectOnly is set, acted on at once.
     */
    protected final void handlePointer(int clickX, int clickY)
    {
        if (clickY < y || clickY > y + height || clickX < x || clickX > x + width) {
            close();
            return;
        }
        
        if (!selectOnly) {
            super.handlePointer(clickX, clickY);
            openSubMenu();
            return;
        }
        super.handlePointer(clickX, clickY);
    }
    
    protected final void paintBackground(Graphics g)
    {
        Painter.drawBox(g, Colors.popupFrame, x, y, width, height);
    }
    
    /**
     * Only rows overlapping the visible area get the ">" mark. The loop stops once a row's top
     * passes bottom and skips rows ending above y.
     */
    protected final void paint(Graphics g, boolean focused)
    {
        super.paint(g, focused);
        g.setFont(LabelItem.font);
        int curY = y + gapY + scrollOffset;
        
        /* помечаем пункты, которые содержат подменю */
        for (int i = 0; i < children.size(); ++i) {
            TreeItem item = (TreeItem) children.elementAt(i);
            
            if (curY > bottom) {
                break;
            }
            
            if (curY + rowHeight >= y) {
                if (item.getChildren() != null) {
                    g.drawString(">", x + contentWidth - 2 * gapX, curY + rowHeight - 1, Graphics.BOTTOM | Graphics.RIGHT);
                }
            }
            curY += rowHeight;
        }
        BaseWidget.display.drawLabels(g, selectLabel, cancelLabel);
    }
    
    /**
     * Closes the child chain first, so hiding starts from the deepest menu.
     */
    public final void close()
    {
        if (subMenu != null) {
            subMenu.close();
            subMenu = null;
        }
        BaseWidget.display.hide(this);
    }
    
    /**
     * Being static and synchronized, submissions from all menus reach the single shared worker one
     * at a time.
     */
    public static synchronized void showMenuItem(TreeItem item)
    {
        PopupMenu.commandWorker.submit(item);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("gz");
        cancelLabel = Labels.get("shGUICmdCancel");
        selectLabel = Labels.get("shGUICmdSelect");
        commandWorker = new TaskWorker();
    }

    /**
     * Clears the shared worker; showMenuItem needs staticClinitSuperClone to run again before it
     * is used.
     */
    public static void staticSuperCleaningRoutine()
    {
        commandWorker = null;
    }
}
