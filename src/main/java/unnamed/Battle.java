/*
 * Keeps one battle's state in a mutable object reached through the static current. The constructor
 * builds a sine-wave height map from Engine.mapIndex and places the fighters by slot. The packet
 * methods then change fighters by slot index, so who must name a filled slot. update advances the
 * shot, the jumping fighters and the timers once per loop tick, and paint draws that same state
 * shifted by a view offset. The landed flag is shared with the waiting packet thread under
 * PacketHandler.lock: fire clears it, the last shot's end sets it, and update notifies the lock on
 * every tick while it stays set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A battle on the board's map: the ground, the players by slot (null for an empty slot) and the shot
 * in flight. The server's packets change the players (aim, move, jump, hit, hp, dead); a shot (fire)
 * flies one loop tick at a time, leaves a crater where it lands, and when the last of its shots has
 * landed, PacketHandler (waiting on PacketHandler.lock since it handed the shot over) is woken.
 */
public final class Battle {

    static {
        CalraRel.classLoaded("Battle");
    }

    public static Battle current;
    public static boolean running;

    public static final int WIDTH = 480;
    public static final int HEIGHT = 240;
    /** Speed and gravity in thousandths of a pixel per tick. */
    private static final int GRAVITY = 300;
    private static final int HP_STEP = 10;

    public Fighter[] players = new Fighter[8];
    public int turn;
    /**
     * ground[x] is the surface's y for column x, with 0 at the top; craters only ever increase
     * these values.
     */
    public int[] ground = new int[WIDTH];

    boolean flying;
    private boolean landed;
    private int shotType;
    private int shotsLeft;
    /**
     * The launch origin and velocity in thousandths, kept so that every shot of a multi-shot
     * restarts from the same point.
     */
    private int x0, y0, vx0, vy0;
    private int sx, sy, svx, svy;
    private int flightTicks;
    private int blastX, blastY, blastR, blastTimer;

    public Battle(int first, short[] ids, short[] levels, java.util.Vector ranks) {
        // Worked example: mapIndex 0 and x 0 give 160 + 0 + 0 = 160, and the two waves keep every
        // column between 125 and 195.
        for (int x = 0; x < WIDTH; x++)
            ground[x] = HEIGHT * 2 / 3 + (int) (25 * Math.sin((x + Engine.mapIndex * 70) / 45.0)
                    + 10 * Math.sin(x / 17.0 + Engine.mapIndex));
        // All 8 slots read ids and levels, so both arrays need at least 8 entries.
        for (int i = 0; i < players.length; i++) {
            if (ids[i] == -1)
                continue;
            Fighter p = new Fighter();
            p.id = ids[i];
            p.level = levels[i];
            p.name = "P" + (i + 1);
            // A rank's name is used only when the rank at the same index has the slot's id;
            // otherwise the fighter keeps the P1..P8 label.
            if (i < ranks.size() && ((Rank) ranks.elementAt(i)).id == ids[i])
                p.name = ((Rank) ranks.elementAt(i)).name;
            // Spreads the slots evenly: slot 0 at x 30, slot 7 at x 450.
            p.x = (2 * i + 1) * WIDTH / 16;
            p.y = ground[p.x];
            // About 45 degrees up-right for the left half and 135 degrees up-left for the right
            // half, in thousandths of a radian.
            p.angle = p.x < WIDTH / 2 ? 785 : 2356;
            players[i] = p;
        }
        turn = first;
    }

    public final Fighter byId(int id) {
        for (int i = 0; i < players.length; i++)
            if (players[i] != null && players[i].id == id)
                return players[i];
        return null;
    }

    public final void updateAim(byte who, short angleIn1000, short x) {
        Fighter p = players[who];
        turn = who;
        p.angle = angleIn1000;
        // The server's x is clamped into the map, and y snaps to the surface there.
        p.x = clampX(x);
        p.y = ground[p.x];
    }

    public final void movePlayer(byte who, byte dx) {
        Fighter p = players[who];
        turn = who;
        p.x = clampX(p.x + dx);
        p.y = ground[p.x];
        p.state = Fighter.WALK;
        // WALK lasts 6 ticks; update counts timer down and then sets STAND, or DEAD at 0 hp.
        p.timer = 6;
    }

    public final void jump(byte who, short hX1000, short hY1000) {
        Fighter p = players[who];
        p.vx = hX1000;
        // Negated because screen y grows downward, so a positive height goes up.
        p.vy = -hY1000;
        p.jx = p.x * 1000;
        p.jy = p.y * 1000;
        p.state = Fighter.JUMP;
    }

    /** A shot of type from (x, y) at angle (thousandths of a radian) with force, n times. */
    public final void fire(byte who, byte type, short x, short y, short angle, byte force, byte n) {
        // Held so that clearing landed cannot interleave with update's check and notify.
        synchronized (PacketHandler.lock) {
            landed = false;
            turn = who;
            shotType = type < 0 ? 0 : type;
            shotsLeft = n < 1 ? 1 : n;
            x0 = x * 1000;
            y0 = y * 1000;
            // Example: force 10 at angle 785 gives about 1060 thousandths of a pixel per tick
            // right and 1060 up.
            vx0 = (int) (force * 150 * Math.cos(angle / 1000.0));
            vy0 = (int) (-force * 150 * Math.sin(angle / 1000.0));
            launch();
        }
    }

    private void launch() {
        sx = x0;
        sy = y0;
        svx = vx0;
        svy = vy0;
        flightTicks = 0;
        flying = true;
    }

    public final void characterHit(byte who, short amount) {
        Fighter p = players[who];
        // Floored at 0; HIT lasts 10 ticks, then update sets STAND or DEAD by hp.
        p.hp = Math.max(0, p.hp - amount);
        p.state = Fighter.HIT;
        p.timer = 10;
        p.say("-" + amount);
    }

    public final void subtractHp(byte who) {
        Fighter p = players[who];
        p.hp = Math.max(0, p.hp - HP_STEP);
        p.say("-" + HP_STEP);
    }

    /**
     * Static and uses current, so a battle must exist.
     */
    public static void playerDead(byte who) {
        Fighter p = current.players[who];
        p.hp = 0;
        p.state = Fighter.DEAD;
    }

    private static int clampX(int x) {
        // -5 becomes 0, 480 becomes 479.
        return x < 0 ? 0 : x >= WIDTH ? WIDTH - 1 : x;
    }

    /** Where the view is centred: the shot in flight, else the player whose turn it is. */
    public final int focusX() {
        if (flying)
            return sx / 1000;
        // An out-of-range turn or an empty slot centres the view on the map's middle.
        Fighter p = turn >= 0 && turn < players.length ? players[turn] : null;
        return p == null ? WIDTH / 2 : p.x;
    }

    /** One loop tick. */
    public final void update() {
        // The shot moves before the fighters, so a crater made this tick already affects them
        // below.
        if (flying)
            flyShot();
        if (blastTimer > 0)
            blastTimer--;
        for (int i = 0; i < players.length; i++) {
            Fighter p = players[i];
            if (p == null)
                continue;
            if (p.textTimer > 0)
                p.textTimer--;
            if (p.state == Fighter.JUMP) {
                // Position moves by the old velocity first, then gravity adds 300 to vy.
                p.jx += p.vx;
                p.jy += p.vy;
                p.vy += GRAVITY;
                // Hitting a side edge pins the fighter there and stops horizontal drift.
                if (p.jx < 0 || p.jx >= WIDTH * 1000) {
                    p.jx = clampX(p.jx / 1000) * 1000;
                    p.vx = 0;
                }
                p.x = p.jx / 1000;
                p.y = p.jy / 1000;
                // Only a falling fighter lands, so a jump starting on the surface is not stopped
                // at once.
                if (p.vy > 0 && p.y >= ground[p.x]) {
                    p.y = ground[p.x];
                    p.state = Fighter.STAND;
                }
                continue;
            }
            // A fighter left above lowered ground sinks 3 px per tick until it reaches the
            // surface.
            if (p.y < ground[p.x])
                p.y = Math.min(p.y + 3, ground[p.x]);
            if ((p.state == Fighter.WALK || p.state == Fighter.HIT) && --p.timer <= 0)
                p.state = p.hp > 0 ? Fighter.STAND : Fighter.DEAD;
        }
        synchronized (PacketHandler.lock) {
            if (landed)
                PacketHandler.lock.notifyAll();
        }
    }

    private void flyShot() {
        sx += svx;
        sy += svy;
        svy += GRAVITY;
        flightTicks++;
        int x = sx / 1000;
        int y = sy / 1000;
        // Leaving the map sideways or passing 600 ticks ends the shot with no crater.
        if (x < 0 || x >= WIDTH || flightTicks > 600) {
            endShot();
            return;
        }
        boolean hit = y >= ground[x];
        for (int i = 0; i < players.length && !hit; i++) {
            Fighter p = players[i];
            // Box matching the 10x16 fighter drawn by paint; the first 3 ticks are skipped so the
            // shot does not hit the shooter as it leaves.
            hit = p != null && p.alive() && p.state != Fighter.JUMP && Math.abs(p.x - x) < 6 && y <= p.y && y > p.y - 16
                    && flightTicks > 3;
        }
        if (!hit)
            return;
        blastX = x;
        blastY = y;
        // Type 0 gives 12 px and type 5 gives 32; types repeat every 6.
        blastR = 12 + 4 * (shotType % 6);
        blastTimer = 8;
        for (int dx = -blastR; dx <= blastR; dx++) {
            int gx = x + dx;
            if (gx < 0 || gx >= WIDTH)
                continue;
            // Half-chord of the blast circle: with R 12 and dx 0, a hit at y 150 on ground 150
            // lowers that column to 162, capped at 239.
            int depth = y + (int) Math.sqrt(blastR * blastR - dx * dx);
            // Only columns whose surface lies inside the circle are carved, since one height per
            // column cannot hold a hole below the surface.
            if (ground[gx] < depth && ground[gx] > y - (int) Math.sqrt(blastR * blastR - dx * dx))
                ground[gx] = Math.min(depth, HEIGHT - 1);
        }
        endShot();
    }

    private void endShot() {
        flying = false;
        // Further shots relaunch at once; only the last one sets landed.
        if (--shotsLeft > 0) {
            launch();
        } else {
            synchronized (PacketHandler.lock) {
                landed = true;
            }
        }
    }

    public final void paint(Graphics g, int ox, int oy) {
        g.setColor(0x6090d0);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        g.setColor(0x604020);
        // Draws only columns that are both on the map and on screen; world x minus ox gives screen
        // x.
        for (int x = Math.max(0, ox); x < WIDTH && x - ox < Game.screenWidth; x++)
            g.drawLine(x - ox, ground[x] + oy, x - ox, HEIGHT + oy);
        TextRenderer f = TextRenderer.font;
        for (int i = 0; i < players.length; i++) {
            Fighter p = players[i];
            if (p == null || p.state == Fighter.LEFT)
                continue;
            int px = p.x - ox;
            int py = p.y + oy;
            // Dead fighters are grey and hit ones white; mode 0 colours slots by team (even blue,
            // odd red), other modes tint by slot.
            g.setColor(!p.alive() ? 0x808080 : p.state == Fighter.HIT ? 0xffffff
                    : Engine.mode == 0 ? (i % 2 == 0 ? 0x2040ff : 0xff3020) : 0x20c040 + i * 0x200010);
            g.fillRect(px - 5, py - 16, 10, 16);
            if (!p.alive())
                continue;
            g.setColor(0xffff00);
            // The y offset is subtracted because screen y grows downward.
            g.drawLine(px, py - 10, px + (int) (14 * Math.cos(p.angle / 1000.0)), py - 10 - (int) (14 * Math.sin(p.angle / 1000.0)));
            g.setColor(0xff0000);
            g.fillRect(px - 10, py - 22, 20, 3);
            g.setColor(0x00ff00);
            // The full bar is 20 px, so 100 hp fills it.
            g.fillRect(px - 10, py - 22, p.hp / 5, 3);
            f.drawString(g, p.name, px, py - 24 - f.lineHeight(), TextRenderer.CENTER);
            if (i == turn)
                f.drawString(g, "v", px, py - 24 - 2 * f.lineHeight(), TextRenderer.CENTER);
            if (p.textTimer > 0)
                f.drawString(g, p.text, px + 12, py - 20 - (30 - p.textTimer), TextRenderer.LEFT);
        }
        if (flying) {
            g.setColor(0x000000);
            g.fillArc(sx / 1000 - ox - 3, sy / 1000 + oy - 3, 6, 6, 0, 360);
        }
        if (blastTimer > 0) {
            g.setColor(0xffa000);
            g.fillArc(blastX - ox - blastR, blastY + oy - blastR, 2 * blastR, 2 * blastR, 0, 360);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Battle");
    }

    public static void staticSuperCleaningRoutine() {
        // Resets both statics to their load-time values.
        current = null;
        running = false;
    }
}
