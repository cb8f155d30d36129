package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/** The player's items by type (the bag's stock), as the server sent them at login and after each purchase. */
public final class ItemShop {

    static {
        CalraRel.classLoaded("ItemShop");
        items = new Vector();
    }

    private static Vector items;

    public static void setItems(Vector v) {
        items = v;
    }

    public static Item getItem(int type) {
        return (Item) items.elementAt(type);
    }

    public static int size() {
        return items.size();
    }

    /** Packet 72: count purchases of quantities[i] items of types[i]; remaining is the money left. */
    public static void updatePurchased(byte count, byte[] types, byte[] quantities, int remaining) {
        StringBuffer text = new StringBuffer("Đã mua:");
        for (int i = 0; i < count; i++) {
            Item item = getItem(types[i]);
            item.quantity += quantities[i];
            text.append(' ').append(item.title).append(" x").append(quantities[i]);
        }
        TerrainMidlet.player.money = remaining;
        Game.characterScreen.refresh();
        Game.showMessage(text.append(". Còn ").append(remaining).append("~").toString());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ItemShop");
        items = new Vector();
    }

    public static void staticSuperCleaningRoutine() {
        items = null;
    }
}
