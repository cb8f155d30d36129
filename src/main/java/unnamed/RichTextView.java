package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class RichTextView extends BaseWidget {

    private int lineCount = 1;
    private Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private Font underlinedFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED, Font.SIZE_SMALL);
    private int lineHeight = underlinedFont.getHeight();
    private Vector blocks = new Vector();
    private Vector links = new Vector();
    private int reserved = 0;
    private Paragraph focusedLink;
    private int focusIndex = -1;
    private IntPair endPosition = new IntPair(0, 0);

    public RichTextView(Component component) {
        super(component);
        gapX = 4;
    }

    protected final void setSize(int width, int height) {
        synchronized (lock) {
            this.width = width;
            relayout();
            updateHeight();
            laidOut = true;
        }
    }

    private boolean updateHeight() {
        synchronized (lock) {
            int oldHeight = this.height;
            if (width <= 16) {
                return false;
            }
            height = lineCount * lineHeight + 2 * gapY;
            if (0 > height) height = 0;
            if (0 > width) width = 0;
            return oldHeight != height;
        }
    }

    private void relayout() {
        lineCount = 1;
        if (width < 16) return;
        IntPair position = new IntPair(0, 0);
        for (int i = 0; i < blocks.size(); i++) {
            if (blocks.elementAt(i) instanceof Paragraph) {
                Paragraph para = (Paragraph) blocks.elementAt(i);
                para.top = (lineCount - 1) * lineHeight;
                para.left = position.first;
                layoutText(para, position, para.isLink ? underlinedFont : plainFont);
                para.bottom = lineCount * lineHeight;
            } else if (blocks.elementAt(i) instanceof IconEntry) {
                IconEntry icon = (IconEntry) blocks.elementAt(i);
                icon.top = (lineCount - 1) * lineHeight;
                icon.left = position.first;
                layoutImage(icon, position);
            }
        }
        endPosition = position;
    }

    private void layoutText(Paragraph para, IntPair position, Font font) {
        if (width < 16) return;
        StringBuffer buffer = para.text;
        para.top = (lineCount - 1) * lineHeight;
        para.left = position.first;
        int spaceIndex = -1;
        char c = '\u0000';
        int lineWidth = position.first + 2 * gapX;
        // a NUL marks a space turned into a line break, 0x01 an inserted line break
        for (int i = 0; i < buffer.length(); i++) {
            c = buffer.charAt(i);
            if (c == '\u0000') {
                c = ' ';
                buffer.setCharAt(i, ' ');
            } else if (c == '\u0001') {
                buffer.deleteCharAt(i);
                c = buffer.charAt(i);
            }
            if (c == ' ') {
                spaceIndex = i;
            } else if (c == '\n') {
                spaceIndex = -1;
                position.first = 0;
                lineCount++;
                lineWidth = 2 * gapX;
                continue;
            }
            lineWidth += font.charWidth(c);
            if (lineWidth > width) {
                if (spaceIndex == -1) {
                    if (position.first != 0) {
                        buffer.insert(0, '\u0001');
                        i = 0;
                    } else {
                        buffer.insert(i, '\u0001');
                    }
                } else {
                    buffer.setCharAt(spaceIndex, '\u0000');
                    i = spaceIndex;
                }
                lineWidth = 2 * gapX;
                spaceIndex = -1;
                position.first = 0;
                lineCount++;
            }
        }
        position.first = lineWidth - 2 * gapX;
    }

    private void layoutImage(IconEntry icon, IntPair position) {
        Image image = icon.image;
        if (position.first + image.getWidth() + (gapX << 1) > width) {
            lineCount++;
            position.first = 0;
        }
        icon.top = (lineCount - 1) * lineHeight;
        icon.left = position.first;
        position.first += image.getWidth() + 1;
    }

    public final void paint(Graphics g, boolean focused) {
        if (!laidOut) return;
        synchronized (lock) {
            int clipTop = g.getClipY();
            int l1 = g.getClipY() + g.getClipHeight();
            IntPair position = new IntPair(0, y + gapY);
            for (int i = 0; i < blocks.size(); i++) {
                if (position.second > l1) {
                    break;
                }
                Object object;
                if ((object = blocks.elementAt(i)) instanceof Paragraph) {
                    Paragraph para = (Paragraph) object;
                    if ((y + para.bottom < clipTop) || (y + para.top >= l1)) {
                        continue;
                    }
                    position.first = para.left;
                    position.second = y + gapY + para.top;
                    Font font = para.isLink ? underlinedFont : plainFont;
                    g.setFont(font);
                    g.setColor(para.color);
                    StringBuffer text = para.text;
                    char[] subString = null;
                    int k = 0;
                    for (int charIndex = 0; charIndex < text.length(); charIndex++) {
                        char c;
                        if ((c = text.charAt(charIndex)) == '\n' || c == '\u0000' || c == '\u0001') {
                            subString = new char[charIndex - k];
                            text.getChars(k, charIndex, subString, 0);
                            if (position.second >= l1) {
                                break;
                            }
                            if ((para == focusedLink) && this.focused) {
                                g.setColor(14216187);
                                g.fillRect(x + position.first + gapX,
                                        position.second, font.charsWidth(subString, 0, subString.length),
                                        lineHeight);
                                g.setColor(para.color);
                            }
                            g.drawChars(subString, 0, subString.length, x + position.first
                                    + gapX, position.second + lineHeight, Graphics.BOTTOM | Graphics.LEFT);
                            position.second += lineHeight;
                            position.first = 0;
                            k = charIndex + 1;
                        }
                    }
                    if (k < text.length() && position.second < l1) {
                        subString = new char[text.length() - k];
                        text.getChars(k, text.length(), subString, 0);
                        if ((para == focusedLink) && this.focused) {
                            g.setColor(14216187);
                            g.fillRect(x + position.first + gapX, position.second,
                                    font.charsWidth(subString, 0, subString.length), lineHeight);
                            g.setColor(para.color);
                        }
                        g.drawChars(subString, 0, subString.length, x + position.first + gapX,
                                position.second + lineHeight, Graphics.BOTTOM | Graphics.LEFT);
                        position.first += font.charsWidth(subString, 0, subString.length);
                    }
                } else if (object instanceof IconEntry) {
                    IconEntry icon = (IconEntry) object;
                    if (y + icon.top + icon.image.getHeight() >= clipTop && y + icon.top < l1) {
                        position.first = icon.left;
                        position.second = y + gapY + icon.top;
                        Image image = icon.image;
                        g.drawImage(image, x + position.first + gapX, position.second + lineHeight / 2, Graphics.VCENTER | Graphics.LEFT);
                        position.first += image.getWidth() + 1;
                    }
                }
            }
        }
    }

    protected final boolean handleKey(int i) {
        if (menu != null && menu.handleKey(i)) return true;
        if (i == -1 || i == -38) {
            if (focusIndex <= 0) return false;
            Paragraph link = (Paragraph) links.elementAt(focusIndex - 1);
            if (y + link.top < y) {
                return false;
            }
            focusIndex--;
            focusedLink = link;
            parent.repaint();
            return true;
        } else if (i == -2 || i == -39) {
            if (focusIndex >= links.size() - 1) return false;
            Paragraph link = (Paragraph) links.elementAt(focusIndex + 1);
            if (y + link.top >= y + height) {
                return false;
            }
            focusIndex++;
            focusedLink = link;
            parent.repaint();
            return true;
        } else if (i != -5 && i != -42) {
            return false;
        } else {
            if (focusedLink == null) return false;
            StringBuffer url = new StringBuffer(focusedLink.text.toString());
            for (int j = 0; j < url.length(); j++) {
                if (url.charAt(j) == '\u0000' || url.charAt(j) == '\u0001') {
                    url.deleteCharAt(j);
                }
            }
            String urls = url.toString();
            if (!urls.startsWith("http://")) {
                urls = new StringBuffer("http://").append(urls).toString();
            }
            display.platformRequest(urls);
            return false;
        }
    }

    public final void appendText(String text, int color) {
        synchronized (lock) {
            while (text.length() > 0) {
                int offset1 = text.indexOf("www.");
                int offset2 = text.indexOf("http://");
                int offset = offset1;
                if (offset1 == -1 || offset2 != -1 && offset2 < offset1) {
                    offset = offset2;
                }
                if (offset == -1) {
                    // no links
                    break;
                }
                if (offset > 0) {
                    appendSegment(text.substring(0, offset), color, false);
                    text = text.substring(offset);
                }
                int i = -1;
                int endOffset = (i = text.indexOf(" ")) == -1 ? text.length() : i;
                appendSegment(text.substring(0, endOffset), 0, true);
                if (endOffset != text.length()) text = text.substring(endOffset);
                else text = "";
            }
            if (text.length() > 0) appendSegment(text, color, false);
            updateHeight();
        }
        if (laidOut) {
            parent.requestLayout();
            parent.repaint();
        }
    }

    private void appendSegment(String text, int color, boolean link) {
        StringBuffer buffer = new StringBuffer(text.replace('\r', '\n'));
        Paragraph paragraph = new Paragraph(this);
        if (link) {
            color = 255;
            focusedLink = paragraph;
            focusIndex++;
        }
        paragraph.text = buffer;
        paragraph.isLink = link;
        paragraph.color = color;
        blocks.addElement(paragraph);
        if (link) links.addElement(paragraph);
        if (laidOut) {
            layoutText(paragraph, endPosition, link ? underlinedFont : plainFont);
            paragraph.bottom = lineCount * lineHeight;
        }
        return;
    }

    public final void appendImage(Image image) {
        synchronized (lock) {
            IconEntry icon = new IconEntry(this);
            icon.image = image;
            blocks.addElement(icon);
            if (laidOut) {
                layoutImage(icon, endPosition);
            }
        }
        if (laidOut) {
            if (updateHeight()) {
                parent.requestLayout();
            }
            parent.repaint();
        }
    }

    public final void setText(String text) {
        synchronized (lock) {
            blocks.removeAllElements();
            links.removeAllElements();
            focusedLink = null;
            focusIndex = -1;
            Paragraph para = new Paragraph(this);
            para.text = new StringBuffer(text);
            blocks.addElement(para);
            if (laidOut) {
                relayout();
            }
        }
        if (laidOut) {
            if (updateHeight()) {
                parent.requestLayout();
            }
            parent.repaint();
        }
    }

    public final void setLineSpacing(int height) {
        synchronized (lock) {
            lineHeight = height;
            relayout();
        }
        if (laidOut) {
            if (updateHeight()) {
                parent.requestLayout();
            }
            parent.repaint();
        }
    }

    /** The view takes no typing: it is never editable, so there is nothing to switch. */
    public final void setEditable(boolean editable) {
    }

    /** Likewise there is no input for a mode to apply to. */
    public final void setInputMode(int mode) {
    }

    public final int getLineHeight() {
        return lineHeight;
    }

    public final void setFont(Font font) {
        synchronized (lock) {
            plainFont = font;
            underlinedFont = Font.getFont(font.getFace(), font.getStyle() | Font.STYLE_UNDERLINED, font.getSize());
            lineHeight = underlinedFont.getHeight();
            relayout();
        }
        if (laidOut) {
            if (updateHeight()) {
                parent.requestLayout();
            }
            parent.repaint();
        }
    }

    public final boolean isEmpty() {
        if (blocks.size() == 0) {
            return true;
        }
        return false;
    }

    public final String getPlainText() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < blocks.size(); i++) {
            Object object;
            if ((object = blocks.elementAt(i)) instanceof Paragraph) {
                Paragraph para = (Paragraph) object;
                for (int j = 0; j < para.text.length(); j++) {
                    char c;
                    if ((c = para.text.charAt(j)) == '\u0000') {
                        buffer.append(' ');
                    } else if (c != '\u0001') {
                        buffer.append(c);
                    }
                }
            }
        }
        return buffer.toString();
    }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("jn"); }

    public static void staticSuperCleaningRoutine() { }

    static { CalraRel.classLoaded("jn"); }

}
