package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The player's character, money, weapons and items. Up and down pick a character, "Chọn" asks to
 * play it (69), "Quay lại" returns to the board.
 */
public final class CharacterScreen extends Screen implements Action {

    static {
        CalraRel.classLoaded("CharacterScreen");
    }

    /** The characters are the last two item types. */
    private static final int FIRST = 14;
    private static final int COUNT = 2;

    public int selected;

    public CharacterScreen() {
        firstOption = new Option("Chọn", this);
        thirdOption = new Option("Quay lại", new Request(0, (Screen) Game.boardScreen));
    }

    public static String name(int tier) {
        return tier >= 0 && tier < COUNT ? Item.names[FIRST + tier] : "";
    }

    public final void show() {
        refresh();
        super.show();
    }

    /** The player's character changed (69) or was bought: the board and this screen show it. */
    public final void refresh() {
        Rank me = TerrainMidlet.player;
        selected = me.tier;
        int i = Game.boardScreen.slotOf(me.index);
        if (i >= 0)
            ((Rank) Game.boardScreen.players.elementAt(i)).tier = me.tier;
    }

    /** Asks to play the selected character. */
    public final void run() {
        Request r = new Request(Request.CHARACTER);
        try {
            r.writer().writeByte(selected);
        } catch (java.io.IOException e) {
        }
        r.run();
    }

    protected final void handleKey(int keyCode, int action) {
        if (action == Canvas.UP || action == Canvas.DOWN)
            selected = (selected + 1) % COUNT;
    }

    public final void paint(Graphics g) {
        TextRenderer f = TextRenderer.font;
        int lh = f.lineHeight() + 2;
        Rank me = TerrainMidlet.player;
        g.setColor(0x201030);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        int y = 4;
        f.drawString(g, me.name + "  Tiền: " + me.exp + "~", 4, y, TextRenderer.LEFT);
        y += lh + 2;
        for (int i = 0; i < COUNT; i++, y += lh) {
            if (i == selected) {
                g.setColor(0x806010);
                g.fillRect(2, y - 1, Game.screenWidth - 4, lh);
            }
            f.drawString(g, (i == me.tier ? "> " : "  ") + name(i), 4, y, TextRenderer.LEFT);
        }
        y += 4;
        f.drawString(g, "Vũ khí:", 4, y, TextRenderer.LEFT);
        for (int i = 0; i < Weapons.levels.length; i++) {
            if (Weapons.levels[i] == 0)
                continue;
            y += lh;
            f.drawString(g, Weapons.names[i] + " cấp " + Weapons.levels[i]
                    + (Weapons.expiry[i] > 0 ? " (" + Weapons.expiry[i] / 86400000 + " ngày)" : ""), 12, y, TextRenderer.LEFT);
        }
        y += lh + 4;
        f.drawString(g, "Vật phẩm:", 4, y, TextRenderer.LEFT);
        for (int i = 0; i < ItemShop.size() && i < FIRST; i++) {
            Item it = ItemShop.getItem(i);
            if (it.quantity <= 0)
                continue;
            y += lh;
            f.drawString(g, it.title + " x" + it.quantity, 12, y, TextRenderer.LEFT);
        }
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("CharacterScreen");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
