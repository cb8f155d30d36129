/*
 * Paints one row holding an optional icon and a label in a shared small bold system font, which
 * PopupMenu also uses to measure item widths.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class LabelItem extends Drawable
{
    static Font font;
    public String label;
    public Image icon;
    public int color = 0x333333;

    static {
        CalraRel.classLoaded("hd");
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }
    
    public LabelItem(String label, Image icon)
    {
        this.label = label;
        this.icon = icon;
        // Height is the font height plus 4, but at least 18; a 12-pixel font gives 18 and a
        // 16-pixel font gives 20.
        height = font.getHeight() + 4 > 18 ? font.getHeight() + 4 : 18;
    }
    
    /**
     * The icon is vertically centred 4 px in. The text's bottom sits 3 px above the row's bottom,
     * moved right past the icon width plus 8.
     */
    public void paint(Graphics g, int x, int y)
    {
        g.setFont(font);
        g.setColor(color);
        
        if (icon != null) {
            g.drawImage(icon, x + 4, y + height / 2, Graphics.VCENTER | Graphics.LEFT);
            g.drawString(label, x + icon.getWidth() + 8, y + height - 3, Graphics.BOTTOM | Graphics.LEFT);
            return;
        }
        g.drawString(label, x + 4, y + height - 3, Graphics.BOTTOM | Graphics.LEFT);
    }
    
    public String toString()
    {
        return label;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hd");
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    public static void staticSuperCleaningRoutine()
    {
        font = null;
    }
}
