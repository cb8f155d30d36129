package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The battle screen: draws Battle.current with the view on the shot or the player whose turn it
 * is, the bonuses (52) and, at the end, the result (50); the board returns after RESULT_TICKS or on
 * "OK". The battle keeps the screen until then: cs waits for each shot, which only this screen's
 * ticks fly.
 */
public final class GameScreen extends Screen {

    static {
        CalraRel.classLoaded("GameScreen");
    }

    private static final int RESULT_TICKS = 100;

    String[] result;
    private int resultTimer;
    private int viewX;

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
        TerrainMidlet.player.exp += plus;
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
