package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The player's character, money, weapons and items, one row each, scrolled to keep the selected row
 * above the soft-key bar. Up and down pick a row; on a character "Chọn" asks to play it (69), on a
 * weapon not yet held or an item "Mua" buys it (74, 72) at the price shown. "Quay lại" returns to the board.
 */
public final class CharacterScreen extends Screen implements Action {

    static {
        CalraRel.classLoaded("CharacterScreen");
    }

    /** The characters are the last two item types. */
    private static final int FIRST = 14;
    private static final int COUNT = 2;

    public int selected;
    int scroll;

    public CharacterScreen() {
        firstOption = new Option("Chọn", this);
        thirdOption = new Option("Quay lại", new Request(0, (Screen) Game.boardScreen));
    }

    public static String name(int character) {
        return character >= 0 && character < COUNT ? Item.names[FIRST + character] : "";
    }

    public final void show() {
        selected = TerrainMidlet.player.character;
        firstOption.label = "Chọn";
        refresh();
        super.show();
    }

    /** The player's character changed (69) or something was bought: the board shows the character. */
    public final void refresh() {
        Rank me = TerrainMidlet.player;
        int i = Game.boardScreen.slotOf(me.id);
        if (i >= 0)
            ((Rank) Game.boardScreen.players.elementAt(i)).character = me.character;
    }

    private static int items() {
        return Math.min(ItemShop.size(), FIRST);
    }

    /** Asks to play the selected character, or to buy the selected weapon (if not yet held) or item. */
    public final void run() {
        int weapon = selected - COUNT;
        int item = weapon - Weapons.levels.length;
        Request r;
        try {
            if (weapon < 0) {
                r = new Request(Request.CHARACTER);
                r.writer().writeByte(selected);
            } else if (item < 0) {
                if (Weapons.levels[weapon] != 0)
                    return;
                r = new Request(Request.BUY_WEAPON);
                r.writer().writeByte(weapon - Weapons.shopOffset);
            } else {
                r = new Request(Request.BUY_ITEMS);
                r.writer().writeByte(1);
                r.writer().writeByte(item);
                r.writer().writeByte(1);
            }
        } catch (java.io.IOException e) {
            return;
        }
        r.run();
    }

    protected final void handleKey(int keyCode, int action) {
        selected = step(selected, COUNT + Weapons.levels.length + items(), action);
        firstOption.label = selected < COUNT ? "Chọn" : "Mua";
    }

    public final void paint(Graphics g) {
        TextRenderer f = TextRenderer.font;
        int lh = f.lineHeight() + 2;
        Rank me = TerrainMidlet.player;
        g.setColor(0x201030);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        f.drawString(g, me.name + "  Tiền: " + me.money + "~", 4, 4, TextRenderer.LEFT);
        Vector lines = new Vector();
        for (int i = 0; i < COUNT; i++)
            lines.addElement((i == me.character ? "> " : "  ") + name(i));
        lines.addElement("Vũ khí:");
        for (int i = 0; i < Weapons.levels.length; i++)
            lines.addElement("   " + Weapons.names[i] + (Weapons.levels[i] == 0 ? "  " + Weapons.prices[i] + "~" : " cấp " + Weapons.levels[i]
                    + (Weapons.expiry[i] > 0 ? " (" + Weapons.expiry[i] / 86400000 + " ngày)" : "")));
        lines.addElement("Vật phẩm:");
        for (int i = 0; i < items(); i++) {
            Item it = ItemShop.getItem(i);
            lines.addElement("   " + it.title + " x" + it.quantity + "  " + it.cost + "~");
        }
        // the selected row's line (the headings are lines too), kept among those above the soft-key bar
        int line = selected + (selected < COUNT ? 0 : selected < COUNT + Weapons.levels.length ? 1 : 2);
        int top = 6 + lh;
        int rows = (Game.screenHeight - lh - top) / lh;
        if (line < scroll)
            scroll = line;
        else if (line >= scroll + rows)
            scroll = line - rows + 1;
        for (int i = scroll, y = top; i < lines.size() && i < scroll + rows; i++, y += lh) {
            if (i == line) {
                g.setColor(0x806010);
                g.fillRect(2, y - 1, Game.screenWidth - 4, lh);
            }
            f.drawString(g, (String) lines.elementAt(i), 4, y, TextRenderer.LEFT);
        }
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("CharacterScreen");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
