package unnamed;

import calrarel.CalraRel;

/** One player in a battle: where it stands, its aim, hp and what it is doing. */
public final class Fighter {

    static {
        CalraRel.classLoaded("Fighter");
    }

    public static final int STAND = 0;
    public static final int WALK = 1;
    public static final int JUMP = 2;
    public static final int HIT = 3;
    public static final int DEAD = 4;
    /** Left the board during the battle (PacketHandler, packet 14). */
    public static final int LEFT = 5;

    public int id;
    public String name;
    public int level;
    public int x;
    public int y;
    /** Jump: place in thousandths of a pixel, speed in thousandths of a pixel per tick. */
    public int jx;
    public int jy;
    public int vx;
    public int vy;
    public int hp = 100;
    /** Aim in thousandths of a radian, 0 to the right, counter-clockwise. */
    public int angle = 785;
    public int state;
    public int timer;
    /** What shows above the player (damage, bonus) while textTimer runs. */
    public String text;
    public int textTimer;

    public final boolean alive() {
        return state != DEAD && state != LEFT;
    }

    public final void say(String s) {
        text = s;
        textTimer = 30;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Fighter");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
