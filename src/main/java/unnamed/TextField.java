/*
 * Labelled box that shows a title above an embedded RichTextView, with an optional icon on its
 * left. Layout runs under the shared lock. setSize and setIconVisible size the editor to the room
 * beside the icon, updateLayout derives the field's height from the editor, and setPosition places
 * the editor under the title. The copy key puts the editor's plain text into SharedText.value;
 * other keys and pointer events go to the editor.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TextField extends Component
{
    private static Font font;
    private static String copyLabel;
    private RichTextView editor;
    private Image icon;
    private int textX;
    private int iconWidth = 0;
    private int iconGap = 0;
    private boolean iconVisible = true;
    private int id;

    static {
        CalraRel.classLoaded("hl");
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        copyLabel = Labels.get("shGUICmdCopy");
    }
    
    public TextField(Component parent, String label, int id)
    {
        super(parent);
        title = label;
        this.id = id;
        editor = new RichTextView(this);
        editor.setGapX(0);
        editor.setGapY(0);
        gapX = 4;
        gapY = 2;
        setDefaultCommand(new TreeItem(this, copyLabel));
    }
    
    /**
     * The editor gets the width minus icon, gap and two gapX, and the height minus the title font
     * and three gapY. Width 200 with a 24-pixel icon leaves 200 - 32 - 8 = 160. laidOut marks that
     * later icon changes must resize the editor.
     */
    protected final void setSize(int newWidth, int newHeight)
    {
        synchronized (lock) {
            width = newWidth;
            editor.setSize(newWidth - (iconWidth + iconGap) - 2 * gapX, newHeight - font.getHeight() - 3 * gapY);
            updateLayout();
            laidOut = true;
        }
    }
    
    /**
     * Height is the title font plus the editor height plus 2 * gapY + 2, at least 32; font 14 and
     * editor 20 give 40.
     */
    private void updateLayout()
    {
        synchronized (lock) {
            height = font.getHeight() + editor.height + 2 * gapY + 2;
            if (height < 32) {
                height = 32;
            }
        }
    }
    
    /**
     * textX is the frame's left edge after the icon. The editor starts below the title at posY + 2
     * * gapY plus the font height.
     */
    protected final void setPosition(int posX, int posY)
    {
        synchronized (lock) {
            super.setPosition(posX, posY);
            textX = posX + iconWidth + iconGap;
            editor.setPosition(textX + gapX, posY + 2 * gapY + font.getHeight());
        }
    }
    
    /**
     * Height is recomputed before the parent re-lays out its items.
     */
    protected final void onEnter()
    {
        updateLayout();
        parent.onEnter();
    }
    
    protected final void setFocused(boolean focused)
    {
        super.setFocused(focused);
        editor.setFocused(focused);
    }
    
    protected final void setActive(boolean active)
    {
        super.setActive(active);
        editor.setActive(active);
    }
    
    protected final void paintChild(Graphics g, BaseWidget child)
    {
        if (child == editor) {
            editor.paint(g, false);
        }
    }
    
    /**
     * The frame starts at textX, so the icon is drawn outside it at x. The arrow is anchored at
     * its right edge on textX + 1, just left of the frame.
     */
    protected final void paint(Graphics g, boolean focused)
    {
        g.clipRect(x, y, width, height);
        synchronized (lock) {
            Painter.drawBox(g, Colors.fieldFrame, textX, y, width - (iconWidth + iconGap), height);
            if (focused) {
                Painter.drawBox(g, Colors.focusFrame, textX, y, width - (iconWidth + iconGap), height);
            }
            if (icon != null && iconVisible) {
                g.drawImage(Colors.fieldArrow, textX + 1, y + 8, Graphics.TOP | Graphics.RIGHT);
                g.drawImage(icon, x, y, Graphics.TOP | Graphics.LEFT);
            }
            g.clipRect(x, y, width - editor.gapX - 2, this.height);
            g.setColor(Colors.textColor);
            g.setFont(font);
            g.drawString(title, textX + gapX + 2, y + gapY + 2, Graphics.TOP | Graphics.LEFT);
            editor.paint(g, true);
        }
    }
    
    public final void repaint()
    {
        parent.repaint();
    }
    
    /**
     * -7, or 3 on a full keyboard, stores a copy and consumes the key; the editor decides for
     * every other key.
     */
    protected final boolean handleKey(int key)
    {
        if (key == -7 || (MultiTapInput.fullKeyboard && key == 3)) {
            SharedText.value = editor.getPlainText();
            return true;
        }
        return editor.handleKey(key);
    }
    
    protected final void onPointerDragged(int posX, int posY)
    {
        editor.onPointerDragged(posX, posY);
    }
    
    protected final void onPointerPressed(int posX, int posY )
    {
        editor.onPointerPressed(posX, posY);
    }
    
    public final int getLineHeight()
    {
        return editor.getLineHeight();
    }
    
    public final boolean isEmpty()
    {
        return editor.isEmpty();
    }
    
    /**
     * The argument is ignored; the editor always receives mode 19.
     */
    public final void setInputMode(int mode)
    {
        editor.setInputMode(19);
    }
    
    public final void setPrefixImage(Image image)
    {
        editor.appendImage(image);
    }
    
    /**
     * Appends styled text to the editor rather than replacing its content.
     */
    public final void setText(String text, int style)
    {
        editor.appendText(text, style);
    }
    
    /**
     * When the icon is visible and no width is reserved yet, setIconVisible measures it and relays
     * out. Otherwise a repaint is enough.
     */
    public final void setIcon(Image newIcon)
    {
        icon = newIcon;
        if (iconVisible) {
            if (iconWidth == 0) {
                setIconVisible(true);
            } else {
                parent.repaint();
            }
        }
    }
    
    /**
     * Showing takes the icon's width plus an 8-pixel gap, and shrinks an already laid-out editor
     * to match. Hiding, or having no icon, frees both. The parent is told to re-layout and repaint
     * outside the lock, and only after the first setSize.
     */
    public final void setIconVisible(boolean visible)
    {
        synchronized (lock) {
            if (visible && icon != null) {
                iconWidth = icon.getWidth();
                iconGap = 8;
                if (laidOut) {
                    editor.setSize(width - (iconWidth + iconGap) - 2 * gapX, height - font.getHeight() - 3 * gapY);
                }
            } else {
                iconWidth = 0;
                iconGap = 0;
            }
            iconVisible = visible;
        }
    
        if (laidOut) {
            updateLayout();
            parent.onEnter();
            parent.repaint();
        }
    }
    
    public final int getId()
    {
        return id;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hl");
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        copyLabel = Labels.get("shGUICmdCopy");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
