package unnamed;

import java.util.Calendar;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import calrarel.CalraRel;

/**
 * The root of the widgets: paints the screen on its Canvas, keeps the layers shown on top of the
 * root (forms, menus, dialogs; the top one has the focus and the keys) and the soft-key bar with
 * the clock. The left soft key opens a menu of the commands the focused chain pushes, the right
 * one runs the default command.
 */
public final class Painter extends Component implements Runnable {
    /** The MIDlet's Display. */
    public static Display display;
    public static Canvas mainCanvas;

    static String hintText;
    private static long hintUntil;

    public long lastActivityTime;

    /** Filled by pushCommands while the Painter collects the focused chain's commands. */
    Vector commandList = new Vector();
    TreeItem defaultCommand;
    private final Object commandLock = new Object();

    private MIDlet midlet;
    private Component root;
    private Vector layers = new Vector();
    private BaseWidget menuOwner;
    private boolean overlayPainted;

    private Calendar calendar = Calendar.getInstance();
    String clockText = "";
    private boolean idleCheck;
    private IdleTimer idleTimer;
    private DelayedCallbackThread repeater;
    private static final int REPEAT_AFTER = 400;
    private long pressTime;

    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    int barHeight = font.getHeight() + 4;
    private String menuLabel = Labels.get("shGUICmdMenu");

    static {
        CalraRel.classLoaded("Painter");
    }

    public Painter(MIDlet midlet) {
        this.midlet = midlet;
        display = Display.getDisplay(midlet);
        BaseWidget.display = this;
        mainCanvas = new PainterCanvas(this);
        width = mainCanvas.getWidth();
        height = mainCanvas.getHeight();
        lastActivityTime = System.currentTimeMillis();
        new TextInputBox();
        new ClockThread(this).start();
        idleTimer = new IdleTimer(this);
        idleTimer.start();
        repeater = new DelayedCallbackThread(this);
        repeater.start();
        display.setCurrent(mainCanvas);
    }

    static Calendar getCalendar(Painter p) {
        return p.calendar;
    }

    static void setClockText(Painter p, String text) {
        p.clockText = text;
    }

    static boolean isIdleCheckEnabled(Painter p) {
        return p.idleCheck;
    }

    static void setIdleCheckEnabled(Painter p, boolean enabled) {
        p.idleCheck = enabled;
    }

    /** No key for the idle interval: the text cursor that arrow keys showed goes away. */
    public void onIdle() {
        TextInputField field = MultiTapInput.inputTarget;
        if (field != null) {
            field.setCursorVisible(false);
        }
    }

    public void setRoot(Component root) {
        synchronized (layers) {
            this.root = root;
            root.setSize(width, height - barHeight);
            root.setPosition(0, 0);
            root.setActive(true);
            root.setFocused(layers.isEmpty());
        }
        repaint();
    }

    BaseWidget top() {
        return layers.isEmpty() ? root : (BaseWidget) layers.lastElement();
    }

    /** Puts c on top of the screen, laid out over the area above the soft-key bar, and focuses it. */
    public void show(BaseWidget c) {
        synchronized (layers) {
            layers.removeElement(c);
            BaseWidget old = top();
            if (old != null) {
                old.setFocused(false);
            }
            layers.addElement(c);
            c.setSize(width, height - barHeight);
            c.setPosition(0, 0);
            c.setActive(true);
            c.setFocused(true);
        }
        repaint();
    }

    public void hide(BaseWidget c) {
        synchronized (layers) {
            if (!layers.removeElement(c)) {
                return;
            }
            c.setFocused(false);
            c.setActive(false);
            if (c == (menuOwner == null ? null : menuOwner.menu)) {
                menuOwner.menu = null;
                menuOwner = null;
            }
            if (top() != null) {
                top().setFocused(true);
            }
        }
        repaint();
    }

    /** Closes every open menu. */
    public static void dismiss() {
        Painter p = BaseWidget.display;
        synchronized (p.layers) {
            for (int i = p.layers.size() - 1; i >= 0; i--) {
                if (p.layers.elementAt(i) instanceof PopupMenu) {
                    p.hide((BaseWidget) p.layers.elementAt(i));
                }
            }
        }
    }

    private void collectCommands(BaseWidget top) {
        commandList = new Vector();
        defaultCommand = null;
        top.pushCommands();
    }

    private static boolean anyVisible(Vector commands) {
        for (int i = 0; i < commands.size(); i++) {
            if (((TreeItem) commands.elementAt(i)).visible) {
                return true;
            }
        }
        return false;
    }

    private void softKey(BaseWidget top, int key) {
        Vector commands;
        TreeItem command;
        synchronized (commandLock) {
            collectCommands(top);
            commands = commandList;
            command = defaultCommand;
        }
        if (key == -6 && anyVisible(commands)) {
            PopupMenu m = new PopupMenu(this);
            top.menu = m;
            menuOwner = top;
            m.showItems(commands, 0, -1);
        } else if (key == -7 && command != null) {
            PopupMenu.showMenuItem(command);
        }
    }

    final void keyPressed(int key) {
        lastActivityTime = System.currentTimeMillis();
        if (idleCheck) {
            idleTimer.wake();
        } else {
            idleCheck = true;
            synchronized (idleTimer) {
                idleTimer.notify();
            }
        }
        pressTime = lastActivityTime;
        dispatchKey(key);
        if (key <= -1 && key >= -4) {
            repeater.schedule(key);
        }
    }

    final void keyReleased(int key) {
        repeater.cancel();
    }

    /**
     * DelayedCallbackThread's call while an arrow key is held: it calls at once and then faster
     * and faster; the key repeats once it has been held for REPEAT_AFTER ms.
     */
    final void handleRepeat(int key) {
        if (System.currentTimeMillis() - pressTime >= REPEAT_AFTER) {
            dispatchKey(key);
        }
    }

    /** Hands a key to the top layer; soft keys it leaves open the menu or run the default command. */
    private void dispatchKey(int key) {
        synchronized (layers) {
            BaseWidget top = top();
            if (top == null) {
                return;
            }
            if (!top.handleKey(key) && (key == -6 || key == -7)) {
                softKey(top, key);
            }
        }
        repaint();
    }

    /** kind 0 press, 1 drag, 2 release. A release on the bar works as the soft key under it. */
    final void pointerEvent(int kind, int px, int py) {
        lastActivityTime = System.currentTimeMillis();
        synchronized (layers) {
            BaseWidget top = top();
            if (top == null) {
                return;
            }
            if (py >= height - barHeight) {
                if (kind == 2 && (px < width / 3 || px > width - width / 3)) {
                    dispatchKey(px < width / 3 ? -6 : -7);
                }
                return;
            }
            if (kind == 0) {
                top.onPointerPressed(px, py);
            } else if (kind == 1) {
                top.onPointerDragged(px, py);
            } else {
                top.onPointerReleased(px, py);
            }
        }
        repaint();
    }

    final void resize(int w, int h) {
        synchronized (layers) {
            width = w;
            height = h;
            if (root != null) {
                root.setSize(width, height - barHeight);
                root.setPosition(0, 0);
            }
            for (int i = 0; i < layers.size(); i++) {
                BaseWidget c = (BaseWidget) layers.elementAt(i);
                c.setSize(width, height - barHeight);
                c.setPosition(0, 0);
            }
        }
        repaint();
    }

    public void repaint() {
        if (mainCanvas != null) {
            mainCanvas.repaint();
        }
    }

    final void paintScreen(Graphics g) {
        overlayPainted = false;
        g.setClip(0, 0, width, height);
        g.setColor(Colors.backgroundColor);
        g.fillRect(0, 0, width, height);
        if (root != null) {
            root.paint(g, true);
        }
        if (!overlayPainted) {
            paintOverlay(g, false);
        }
    }

    /** The soft-key bar, then the layers from the bottom up, then the hint. */
    public void paintOverlay(Graphics g, boolean focused) {
        overlayPainted = true;
        Object[] shown;
        synchronized (layers) {
            shown = new Object[layers.size()];
            layers.copyInto(shown);
        }
        g.setClip(0, 0, width, height);
        paint(g, true);
        for (int i = 0; i < shown.length; i++) {
            g.setClip(0, 0, width, height - barHeight);
            ((BaseWidget) shown[i]).paint(g, true);
        }
        String hint = hintText;
        if (hint != null && System.currentTimeMillis() < hintUntil) {
            int w = font.stringWidth(hint) + 16, h = font.getHeight() + 8;
            g.setClip(0, 0, width, height);
            drawBox(g, Colors.popupFrame, (width - w) / 2, (height - h) / 2, w, h);
            g.setFont(font);
            g.setColor(Colors.textColor);
            g.drawString(hint, width / 2, (height - h) / 2 + 4, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /** The soft-key bar with the top layer's menu and default command, and the clock. */
    protected void paint(Graphics g, boolean focused) {
        BaseWidget top = top();
        String left = null, right = null;
        if (top != null) {
            synchronized (commandLock) {
                collectCommands(top);
                left = anyVisible(commandList) ? menuLabel : null;
                right = defaultCommand != null ? defaultCommand.label : null;
            }
        }
        drawLabels(g, left, right);
    }

    public void drawLabels(Graphics g, String left, String right) {
        int barY = height - barHeight;
        g.setClip(0, barY, width, barHeight);
        g.setColor(Colors.softKeyBackground);
        g.fillRect(0, barY, width, barHeight);
        g.setFont(font);
        g.setColor(Colors.softKeyText);
        g.drawString(clockText, width / 2, height - 2, Graphics.BOTTOM | Graphics.HCENTER);
        if (left != null) {
            g.drawString(left, 2, height - 2, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (right != null) {
            g.drawString(right, width - 2, height - 2, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }

    /** Shows a short text in the middle of the screen for ms milliseconds. */
    public static void showHint(String text, int ms) {
        hintText = text;
        hintUntil = System.currentTimeMillis() + ms;
        BaseWidget.display.repaint();
        new Thread(BaseWidget.display).start();
    }

    /** Waits out the hint, then repaints without it. */
    public void run() {
        long left;
        while ((left = hintUntil - System.currentTimeMillis()) > 0) {
            try {
                Thread.sleep(left);
            } catch (InterruptedException e) {
                return;
            }
        }
        repaint();
    }

    public static void showError(String text) {
        new ErrorSound().ask(text);
    }

    /** Asks a yes/no question and waits for the answer: 0 yes, 1 no. Not for the event thread. */
    public static int confirm(String text) {
        return new ConfirmDialog().ask(text);
    }

    public void platformRequest(String url) {
        try {
            midlet.platformRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a frame image stretched to w x h: its corners (a third of its size each) as they are,
     * its edges and middle tiled.
     */
    public static void drawBox(Graphics g, Image frame, int x, int y, int w, int h) {
        if (frame == null || w <= 0 || h <= 0) {
            return;
        }
        int cw = frame.getWidth() / 3, ch = frame.getHeight() / 3;
        int mw = frame.getWidth() - 2 * cw, mh = frame.getHeight() - 2 * ch;
        int right = x + w - cw, bottom = y + h - ch;
        for (int py = y + ch; py < bottom; py += mh) {
            int ph = Math.min(mh, bottom - py);
            for (int px = x + cw; px < right; px += mw) {
                g.drawRegion(frame, cw, ch, Math.min(mw, right - px), ph, 0, px, py, Graphics.TOP | Graphics.LEFT);
            }
            g.drawRegion(frame, 0, ch, cw, ph, 0, x, py, Graphics.TOP | Graphics.LEFT);
            g.drawRegion(frame, cw + mw, ch, cw, ph, 0, right, py, Graphics.TOP | Graphics.LEFT);
        }
        for (int px = x + cw; px < right; px += mw) {
            int pw = Math.min(mw, right - px);
            g.drawRegion(frame, cw, 0, pw, ch, 0, px, y, Graphics.TOP | Graphics.LEFT);
            g.drawRegion(frame, cw, ch + mh, pw, ch, 0, px, bottom, Graphics.TOP | Graphics.LEFT);
        }
        g.drawRegion(frame, 0, 0, cw, ch, 0, x, y, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(frame, cw + mw, 0, cw, ch, 0, right, y, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(frame, 0, ch + mh, cw, ch, 0, x, bottom, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(frame, cw + mw, ch + mh, cw, ch, 0, right, bottom, Graphics.TOP | Graphics.LEFT);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Painter");
    }

    public static void staticSuperCleaningRoutine() {
        display = null;
        mainCanvas = null;
        hintText = null;
        hintUntil = 0;
    }
}
