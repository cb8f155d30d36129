package unnamed;

import calrarel.CalraRel;

/**
 * The player's weapons: the first shopOffset are free, the rest are bought in the shop (packet 74).
 * levels[i] is 0 while weapon i is not owned; expiry is in milliseconds (0: never); prices are the shop's.
 */
public final class Weapons {

    static {
        CalraRel.classLoaded("Weapons");
    }

    public static String[] names = { "Đạn thường", "Đạn chùm", "Đạn nảy", "Tên lửa", "Đạn laser", "Bom lớn" };
    public static byte[] levels = new byte[6];
    public static int[] expiry = new int[6];
    public static int shopOffset = 3;
    public static final int[] prices = { 0, 0, 0, 500, 1000, 2000 };

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Weapons");
        names = new String[] { "Đạn thường", "Đạn chùm", "Đạn nảy", "Tên lửa", "Đạn laser", "Bom lớn" };
        levels = new byte[6];
        expiry = new int[6];
        shopOffset = 3;
    }

    public static void staticSuperCleaningRoutine() {
        names = null;
        levels = null;
        expiry = null;
        shopOffset = 0;
    }
}
