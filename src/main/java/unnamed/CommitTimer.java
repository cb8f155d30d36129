/*
 * A picker that turns SYMBOLS into one single-character LabelItem per character, in the same
 * order, so selectedIndex is also the position of the character to insert. show attaches the
 * target field, resets selection and scroll, then puts the picker on the display. choose hides the
 * picker before writing the character into that field; cancelling or tapping outside only hides
 * it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The symbol picker that '*' opens over a text field: a list of symbols; the chosen one goes into
 * the field, the right soft key closes it without one.
 */
public final class CommitTimer extends ListBase {
    private static final String SYMBOLS = ".,?!@'\"-_():;/+=&%#*$";
    private static String selectLabel, cancelLabel;

    private TextInputField field;

    static {
        CalraRel.classLoaded("CommitTimer");
        // The labels are read once when the class loads; staticClinitSuperClone reads them again
        // after staticSuperCleaningRoutine has cleared them.
        selectLabel = Labels.get("shGUICmdSelect");
        cancelLabel = Labels.get("shGUICmdCancel");
    }

    CommitTimer() {
        gapX = 4;
        gapY = 4;
        for (int i = 0; i < SYMBOLS.length(); i++) {
            addItem(new LabelItem(SYMBOLS.substring(i, i + 1), null), false);
        }
    }

    final void show(TextInputField field) {
        this.field = field;
        // Each opening starts at the first symbol with the list scrolled to the top.
        selectedIndex = 0;
        scrollOffset = 0;
        display.show(this);
    }

    /** Half the screen wide, in the middle. */
    protected final void setSize(int w, int h) {
        // The list lays itself out in half the width offered.
        super.setSize(w / 2, h);
        fitWidth();
    }

    protected final void setPosition(int px, int py) {
        // Shifting by half the picker's own width centres it. Example: a 240-pixel screen gives
        // width 120, so px 0 becomes x 60.
        super.setPosition(px + width / 2, py);
    }

    protected final void paintBackground(Graphics g) {
        Painter.drawBox(g, Colors.popupFrame, x, y, width, height);
    }

    protected final void paint(Graphics g, boolean focused) {
        super.paint(g, focused);
        display.drawLabels(g, selectLabel, cancelLabel);
    }

    protected final boolean handleKey(int key) {
        // Keys -5, -6 and -42 insert the selected symbol, -7 closes, and all other keys go to the
        // list's own navigation.
        if (key == -5 || key == -6 || key == -42) {
            choose();
        } else if (key == -7) {
            display.hide(this);
        } else {
            super.handleKey(key);
        }
        // Every key is consumed while the picker is open.
        return true;
    }

    protected final void handlePointer(int px, int py) {
        // A tap outside the box closes it without inserting anything.
        if (px < x || px > x + width || py < y || py > y + height) {
            display.hide(this);
            return;
        }
        // The list handles the tap first, then whatever is selected afterwards is inserted.
        super.handlePointer(px, py);
        choose();
    }

    private void choose() {
        display.hide(this);
        // The field gets the character, commits it and then repaints.
        field.insertChar(SYMBOLS.charAt(selectedIndex));
        field.commitChar();
        field.repaint();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("CommitTimer");
        selectLabel = Labels.get("shGUICmdSelect");
        cancelLabel = Labels.get("shGUICmdCancel");
    }

    public static void staticSuperCleaningRoutine() {
        selectLabel = null;
        cancelLabel = null;
    }
}
