/*
 * Abstract base widget that adds visible, unread and image fields and a default background
 * painter. The paint, sizing, enter and child-painting hooks are empty, for subclasses to
 * override.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public abstract class Component extends BaseWidget
{
    protected boolean visible = true;

    protected boolean unread;

    protected Image image = null;

    static {
        CalraRel.classLoaded("hh");
    }

    Component()
    {
    }

    protected Component(Component parent)
    {
        super(parent);
    }

    protected void paintBackground(Graphics g)
    {
        // The image is centred on the widget (anchor 3 is HCENTER|VCENTER); without one, the
        // rectangle is filled with the background colour.
        if (Colors.backgroundImage != null) {
            g.drawImage(Colors.backgroundImage, x + width / 2, y + height / 2, 3);
        }
        else {
            g.setColor(Colors.backgroundColor);
            g.fillRect(x, y, width, height);
        }
    }

    protected void onEnter()
    {
    }

    protected void paint(Graphics g, boolean focused)
    {
    }

    protected void setSize(int width, int height)
    {
    }

    protected void paintChild(Graphics g, BaseWidget c)
    {
    }
    
    /**
     * Both arguments are ignored; only visible is cleared.
     */
    public final void markHidden(boolean parentVisible, boolean parentFocusable)
    {
        visible = false;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hh");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
