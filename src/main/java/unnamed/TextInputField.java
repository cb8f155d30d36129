package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class TextInputField extends BaseWidget implements Focusable {

    protected Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    protected Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int lineCount = 1;
    protected char pendingChar = '\u0000';
    protected boolean cursorVisible;
    protected int cursorPos = 0;
    protected StringBuffer buffer = new StringBuffer();
    protected int scrollOffset;
    private static String pasteLabel;
    private static String clearLabel;
    protected String label = null;
    private int reserved = 0;
    private int inputMode;
    private TreeItem pasteCommand = new TreeItem(this, pasteLabel);

    public TextInputField(Component component) {
        this(component, null, false);
    }

    public TextInputField(Component component, String label) {
        this(component, label, false);
    }

    public TextInputField(Component component, String label, boolean editable) {
        this(component, label, editable, -1);
    }

    private TextInputField(Component component, String label, boolean editable, int mode) {
        super(component);
        gapX = 5;
        gapY = 4;
        this.label = label;
        setDefaultCommand(new TreeItem(this, clearLabel));
        if (editable) {
            addCommand(pasteCommand);
            listener = this;
        }
        inputMode = -1;
    }

    protected final void setSize(int width, int height) {
        this.width = width;
        updateHeight();
        laidOut = true;
    }

    protected void paint(Graphics g, boolean focused) {
        if (!laidOut) return;
        int x = this.x + 2 + gapX + 2;
        int y = this.y + 2 + gapY + 2;
        int width = this.width - 2 * (2 + gapX + 2);
        int height = this.height - 2 * (2 + gapY + 2);
        if (label != null) {
            if (focused) {
                g.clipRect(this.x + 2, this.y, this.width - 2 * 2, this.height);
                g.setFont(plainFont);
                g.setColor(Colors.labelColor);
                g.drawString(label, this.x + 2 + 2, this.y + 3, Graphics.TOP | Graphics.LEFT);
            }
            y += plainFont.getHeight();
            height -= plainFont.getHeight();
        }
        Painter.drawBox(g, Colors.fieldBackground, this.x + 2 + 2, y - gapY, this.width - 8, height + 2 * gapY);
        g.setFont(boldFont);
        g.setColor(Colors.textColor);
        char[] chars = new char[cursorPos];
        int cursorX = 0;
        try {
            buffer.getChars(0, cursorPos, chars, 0);
        } catch (Exception exception) {
        }
        cursorX = x + boldFont.charsWidth(chars, 0, chars.length) + scrollOffset;
        // keep the cursor inside the visible area by scrolling the text
        if (cursorX + boldFont.charWidth(pendingChar) > x + width) {
            scrollOffset -= cursorX - x - width + boldFont.charWidth(pendingChar);
            cursorX = x + boldFont.charsWidth(chars, 0, chars.length) + scrollOffset;
        } else if (cursorX < x) {
            int dx = x - cursorX;
            scrollOffset += dx;
            cursorX = x + boldFont.charsWidth(chars, 0, chars.length) + scrollOffset;
        }
        if (cursorVisible) {
            g.setColor(Colors.cursorColor);
            g.drawLine(cursorX, y, cursorX, y + boldFont.getHeight());
        }
        g.clipRect(x, this.y, width, this.height);
        g.drawString(buffer.toString(), x + scrollOffset, y + height, Graphics.BOTTOM | Graphics.LEFT);
    }

    private void updateHeight() {
        height = 2 * (4 + gapY) + boldFont.getHeight() * lineCount;
        if (label != null) {
            height += plainFont.getHeight();
        }
    }

    protected final void setFocused(boolean focused) {
        super.setFocused(focused);
        if (focused) {
            MultiTapInput.setInputTarget(this);
            if (inputMode != -1) MultiTapInput.setMode(inputMode, false);
            pasteCommand.setVisible(SharedText.value != null);
        } else {
            cursorVisible = false;
            MultiTapInput.setInputTarget(null);
        }
    }

    public final void setCursorVisible(boolean visible) {
        cursorVisible = visible;
        repaint();
    }

    public final void insertChar(char c) {
        if (pendingChar == '\u0000') {
            buffer.insert(cursorPos, c);
        } else {
            buffer.setCharAt(cursorPos, c);
        }
        pendingChar = c;
    }

    public final void commitChar() {
        if (pendingChar != '\u0000') {
            pendingChar = '\u0000';
            cursorPos++;
        }
    }

    public final void resetText(String text) {
        buffer = new StringBuffer(text);
        cursorPos = 0;
        pendingChar = '\u0000';
    }

    public final String getText() {
        return buffer.toString();
    }

    public final void setText(String text) {
        buffer = new StringBuffer(text);
        cursorPos = 0;
        pendingChar = '\u0000';
        repaint();
    }

    public final void insertText(String text) {
        buffer.insert(cursorPos, text);
        cursorPos = cursorPos + text.length();
        repaint();
    }

    public final void setLabel(String label) {
        this.label = label.toString();
        updateHeight();
        repaint();
    }

    protected final boolean handleKey(int key) {
        if (menu != null && menu.handleKey(key)) {
            return true;
        }
        if (key == 35 || key == 19) {
            if (inputMode == -1) {
                MultiTapInput.onKey(key);
                return false;
            } else {
                return true;
            }
        } else if (key == -3) {
            if (buffer.length() != 0) {
                MultiTapInput.reset();
            } else {
                return false;
            }
            if (pendingChar == '\u0000') {
                cursorPos--;
                if (cursorPos < 0) cursorPos = buffer.length();
            }
            commitChar();
            setCursorVisible(true);
            return true;
        } else if (key == -4) {
            if (buffer.length() != 0) {
                MultiTapInput.reset();
            } else {
                return false;
            }
            if (pendingChar == '\u0000') {
                cursorPos++;
                if (cursorPos > buffer.length()) cursorPos = 0;
            }
            commitChar();
            setCursorVisible(true);
            return true;
        } else if (key == -8 || key == -7 || key == 127 || key == 8) {
            commitChar();
            if (cursorPos > 0) {
                buffer.deleteCharAt(--cursorPos);
            }
            MultiTapInput.reset();
            return true;
        } else if (key == -1 || key == -2) {
            commitChar();
            return false;
        } else if (key != -5 && key != 13) {
            if (MultiTapInput.fullKeyboard && key == 22 && SharedText.value != null) {
                insertText(SharedText.value);
                return true;
            }
            MultiTapInput.onKey(key);
            return false;
        } else {
            submit();
            return true;
        }
    }

    public final void onCommand(TreeItem item) {
        if (item == pasteCommand && SharedText.value != null) {
            insertText(SharedText.value);
        }
    }

    protected final void onPointerReleased(int x, int y) {
        submit();
    }

    void submit() {
        String labelText = label == null ? "" : label;
        TextInputBox.show(this, labelText, buffer.toString(), 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jm");
        pasteLabel = Labels.get("shGUICmdPaste");
        clearLabel = Labels.get("shGUICmdClear");
    }

    public static void staticSuperCleaningRoutine() { }

    static {
        CalraRel.classLoaded("jm");
        pasteLabel = Labels.get("shGUICmdPaste");
        clearLabel = Labels.get("shGUICmdClear");
    }

}
