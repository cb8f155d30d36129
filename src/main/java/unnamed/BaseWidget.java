package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Base of every widget: its box, gaps, parent, focus state and the commands it pushes to the
 * soft-key menu.
 */
public abstract class BaseWidget {

    /** The Painter: the root that paints the screen and owns the soft keys. */
    public static Painter display;

    protected int x, y, width, height;
    protected int gapX, gapY;
    protected Component parent;
    protected final Object lock = new Object();
    protected boolean laidOut, focused, active;
    protected boolean visible = true;
    protected String title;
    /** The open command menu of this widget, null while none is open. */
    protected PopupMenu menu;
    protected Focusable listener;

    private Vector commands = new Vector();
    private TreeItem defaultCommand;

    static {
        CalraRel.classLoaded("BaseWidget");
    }

    BaseWidget() {
    }

    protected BaseWidget(Component parent) {
        this.parent = parent;
    }

    protected void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        laidOut = true;
    }

    protected void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * focused is true for a full paint (label and frame included), false when only the content is
     * redrawn.
     */
    protected void paint(Graphics g, boolean focused) {
    }

    protected boolean handleKey(int keyCode) {
        return false;
    }

    protected void onPointerPressed(int px, int py) {
    }

    protected void onPointerDragged(int px, int py) {
    }

    protected void onPointerReleased(int px, int py) {
    }

    protected void setFocused(boolean focused) {
        this.focused = focused;
    }

    protected void setActive(boolean active) {
        this.active = active;
    }

    public void repaint() {
        if (parent != null) {
            parent.repaint();
        } else if (display != null && display != this) {
            display.repaint();
        }
    }

    /** A child's size changed: the parent lays its children out again. */
    protected void requestLayout() {
        if (parent != null) {
            parent.requestLayout();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        repaint();
    }

    public void setGapX(int gapX) {
        this.gapX = gapX;
    }

    public void setGapY(int gapY) {
        this.gapY = gapY;
    }

    public void addCommand(TreeItem command) {
        commands.addElement(command);
    }

    public void setDefaultCommand(TreeItem command) {
        defaultCommand = command;
    }

    public TreeItem getDefaultCommand() {
        return defaultCommand;
    }

    public void setListener(Focusable listener) {
        this.listener = listener;
    }

    /**
     * Adds this widget's commands to the menu the Painter is collecting. Containers push their
     * focused child first, so the innermost default command is the one the right key runs.
     */
    protected void pushCommands() {
        for (int i = 0; i < commands.size(); i++) {
            display.commandList.addElement(commands.elementAt(i));
        }
        if (defaultCommand != null && display.defaultCommand == null) {
            display.defaultCommand = defaultCommand;
        }
    }

    /** Delivers a chosen command (TaskWorker's call) to the listener. */
    public void deliverCommand(TreeItem command) {
        if (listener != null) {
            listener.onCommand(command);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("BaseWidget");
    }

    public static void staticSuperCleaningRoutine() {
        display = null;
    }
}
