package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The battle screen: draws Battle.current with the view on the shot or the player whose turn it
 * is, the bonuses (52) and, at the end, the result (50); the board returns after RESULT_TICKS or on
 * "OK". The battle keeps the screen until then: PacketHandler waits for each shot, which only this screen's
 * ticks fly. On the player's own turn the keys send the player's acts, which the server sends back
 * to every player of the board: left and right move (26), up and down aim (21), the fire key fires
 * (22) with the force that '1' and '3' set, '0' jumps (53).
 */
public final class GameScreen extends Screen {

    static {
        CalraRel.classLoaded("GameScreen");
    }

    private static final int RESULT_TICKS = 100;
    private static final int MOVE_STEP = 5;
    private static final int AIM_STEP = 87;
    private static final int FORCE_STEP = 5;
    private static final int MAX_FORCE = 100;
    private static final int JUMP_X = 1500;
    private static final int JUMP_Y = 4000;

    String[] result;
    private int resultTimer;
    private int viewX;
    private int force = MAX_FORCE / 2;

    public final void start(byte first, byte count, short[] ids, short[] levels) {
        Battle.current = new Battle(first, ids, levels, Game.boardScreen.players);
        Battle.running = true;
        result = null;
        resultTimer = 0;
        firstOption = null;
        secondOption = null;
        thirdOption = null;
    }

    /** The battle's end: descr 2 is a draw, else whoWin is the winner's slot; plus is the player's gain. */
    public final void showResult(byte descr, byte whoWin, int plus) {
        Battle.running = false;
        Fighter w = whoWin >= 0 && whoWin < 8 ? Battle.current.players[whoWin] : null;
        String head = descr == 2 ? "Hòa" : w == null ? "Kết thúc" : w.name + " thắng";
        TerrainMidlet.player.money += plus;
        result = new String[] { head, (plus >= 0 ? "Bạn được +" : "Bạn mất ") + plus + "~" };
        resultTimer = RESULT_TICKS;
        secondOption = new Option("OK", new Request(0, (Screen) Game.boardScreen));
    }

    /** A bonus of money for the player with that id, shown over it. */
    public final void addBonus(int money, int id) {
        Fighter p = Battle.current.byId(id);
        if (p != null)
            p.say("+" + money + "~");
    }

    protected final void handleKey(int keyCode, int action) {
        Battle b = Battle.current;
        Fighter me = b == null || result != null ? null : b.players[b.turn];
        if (me == null || me.id != TerrainMidlet.player.id)
            return;
        Packet p;
        try {
            if (keyCode == Canvas.KEY_NUM1 || keyCode == Canvas.KEY_NUM3) {
                force = Math.max(FORCE_STEP, Math.min(MAX_FORCE, force + (keyCode == Canvas.KEY_NUM1 ? -FORCE_STEP : FORCE_STEP)));
                return;
            } else if (keyCode == Canvas.KEY_NUM0) {
                p = new Packet(Request.JUMP);
                p.writer().writeByte(b.turn);
                p.writer().writeShort(Math.cos(me.angle / 1000.0) < 0 ? -JUMP_X : JUMP_X);
                p.writer().writeShort(JUMP_Y);
            } else if (action == Canvas.LEFT || action == Canvas.RIGHT) {
                p = new Packet(Request.MOVE);
                p.writer().writeByte(b.turn);
                p.writer().writeByte(action == Canvas.LEFT ? -MOVE_STEP : MOVE_STEP);
            } else if (action == Canvas.UP || action == Canvas.DOWN) {
                p = new Packet(Request.AIM);
                p.writer().writeByte(b.turn);
                p.writer().writeShort(Math.max(0, Math.min(3141, me.angle + (action == Canvas.UP ? AIM_STEP : -AIM_STEP))));
                p.writer().writeShort(me.x);
            } else if (action == Canvas.FIRE) {
                p = new Packet(Request.FIRE);
                p.writer().writeByte(b.turn);
                p.writer().writeByte(0); // the plain shot
                p.writer().writeShort(me.x);
                p.writer().writeShort(me.y - 10);
                p.writer().writeShort(me.angle);
                p.writer().writeByte(force);
                p.writer().writeByte(1);
            } else {
                return;
            }
        } catch (java.io.IOException e) {
            return;
        }
        Request.send(p);
        p.close();
    }

    public final void update() {
        Battle b = Battle.current;
        if (b != null)
            b.update();
        if (resultTimer > 0 && --resultTimer == 0 && Game.current == this)
            Game.boardScreen.show();
    }

    public final void paint(Graphics g) {
        Battle b = Battle.current;
        TextRenderer f = TextRenderer.font;
        if (b != null) {
            int target = b.focusX() - Game.centerX;
            int max = Battle.WIDTH - Game.screenWidth;
            viewX += (Math.max(0, Math.min(max, target)) - viewX) / 3;
            if (max < 0)
                viewX = max / 2;
            b.paint(g, viewX, Game.screenHeight - f.lineHeight() - 2 - Battle.HEIGHT);
            f.drawString(g, "Lực " + force, 2, Game.screenHeight - f.lineHeight() - 1, TextRenderer.LEFT);
        }
        if (result != null) {
            int h = 2 * f.lineHeight() + 12;
            Frame.drawFrame(20, Game.screenHeight / 2 - h, Game.screenWidth - 40, h, g);
            for (int i = 0; i < result.length; i++)
                f.drawString(g, result[i], Game.centerX, Game.screenHeight / 2 - h + 6 + i * f.lineHeight(), TextRenderer.CENTER);
        }
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("GameScreen");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
