package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The information box, a dialog over the current screen. Shown, it gives the login notice (PacketHandler, packet
 * 3); "Chi tiết" (NoticeDetailAction) gives its detail, "Đóng" (CloseInfoAction) closes the box. texts are the pages that left and
 * right turn: the last server message (10), the last notice (9) and the login notice. Lists and
 * profiles open in it too (open), without "Chi tiết".
 */
public final class InfoScreen extends Screen {

    static {
        CalraRel.classLoaded("InfoScreen");
        texts = new String[3];
    }

    public static String notice;
    public static String detail;
    public static String[] texts;

    private Option detailOption = new Option("Chi tiết", new NoticeDetailAction(this));
    private String title;
    String text;
    private String[] lines = new String[0];
    private int page = 2;
    private int scroll;

    public InfoScreen() {
        thirdOption = new Option("Đóng", new CloseInfoAction(this));
    }

    /** Shows the login notice. */
    public final void show() {
        page = 2;
        firstOption = detailOption;
        title = "Thông báo";
        select(this, texts[2]);
    }

    /** Shows a list or a profile under title. */
    public final void open(String title, String text) {
        firstOption = null;
        this.title = title;
        select(this, text);
    }

    /** Puts text into the box and opens it. */
    public static void select(InfoScreen s, String text) {
        s.text = text == null ? "" : text;
        s.lines = null;
        s.scroll = 0;
        Game.activeDialog = s;
    }

    protected final void handleKey(int keyCode, int action) {
        if (action == Canvas.UP && scroll > 0) {
            scroll--;
        } else if (action == Canvas.DOWN && lines != null && scroll < lines.length - 1) {
            scroll++;
        } else if ((action == Canvas.LEFT || action == Canvas.RIGHT) && firstOption != null) {
            for (int i = 0; i < texts.length; i++) {
                page = (page + (action == Canvas.LEFT ? texts.length - 1 : 1)) % texts.length;
                if (texts[page] != null)
                    break;
            }
            select(this, texts[page]);
        }
    }

    public final void paint(Graphics g) {
        TextRenderer f = TextRenderer.font;
        int lh = f.lineHeight();
        int w = Game.screenWidth - 16;
        if (lines == null)
            lines = f.wrap(text, w - 12);
        int top = 16;
        int h = Game.screenHeight - lh - 2 - top - 8;
        Frame.drawFrame(8, top, w, h, g);
        f.drawString(g, title, Game.centerX, top + 4, TextRenderer.CENTER);
        int y = top + 8 + lh;
        for (int i = scroll; i < lines.length && y + lh < top + h; i++, y += lh)
            f.drawString(g, lines[i], 14, y, TextRenderer.LEFT);
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("InfoScreen");
        texts = new String[3];
    }

    public static void staticSuperCleaningRoutine() {
        notice = null;
        detail = null;
        texts = null;
    }
}
