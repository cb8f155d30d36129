/*
 * Checks ClassManager's per-key reset and restore of static state. Then it runs both MIDlets in
 * one VM: the terrain game is started, its statics are dirtied and it is destroyed, and then the
 * messenger is started and destroyed. After each destroy the statics the test reads are back at
 * empty or zero values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import calrarel.ClassManager;
import testhost.Host;

public class SuiteRuntimeTest {

	@Test
	public void classKeysResetAndRestoreStatics() {
		// Key "t" covers Item.columns: clean sets it to 0 and reinit puts back 3.
		assertEquals(3, Item.columns);
		ClassManager.cleanClass("t");
		assertEquals(0, Item.columns);
		ClassManager.reinitClass("t");
		assertEquals(3, Item.columns);

		assertNotNull(Rank.rankNames);
		ClassManager.cleanClass("s");
		assertNull(Rank.rankNames);
		ClassManager.reinitClass("s");
		// After reinit, Rank's names come back 16 long.
		assertEquals(16, Rank.rankNames.length);

		// an unknown key does nothing
		ClassManager.cleanClass("no such key");
		ClassManager.reinitClass("no such key");
		assertEquals(3, Item.columns);
	}

	@Test
	public void bothMidletsStartAndASecondStartBeginsFresh() throws Exception {
		Host.start("unnamed.TerrainMidlet");
		assertSame(Game.mainScreen, Game.current);
		// Each line dirties one static the destroy path must reset: an object, a boolean, array
		// entries, an int and a collection.
		TerrainMidlet.player = new Rank();
		ConnectContext.connecting = true;
		InfoScreen.texts[0] = InfoScreen.detail = "old notice";
		Config.resetFlag = 1;
		Vector bag = new Vector();
		bag.addElement(new Item((byte) 0, (byte) 1, (short) 0));
		ItemShop.setItems(bag);
		Weapons.levels[0] = 2;

		// the game ends: its destroy path resets every class that reported its key
		MIDletBridge.getMIDletAccess().destroyApp(true);
		assertNull(TerrainMidlet.player);
		assertEquals(false, ConnectContext.connecting);
		assertNull(InfoScreen.texts[0]);
		assertNull(InfoScreen.detail);
		assertEquals(0, Config.resetFlag);
		assertEquals(0, ItemShop.size());
		assertEquals(0, Weapons.levels[0]);

		// the messenger starts next in the same VM and shows the accounts screen
		Headless.main(new String[] { "--appclassloader", "system", "shm.mobile.shmessenger.Main" });
		assertEquals(true, Host.waitFor(new Callable() {
			public Object call() {
				Displayable d = Host.current();
				// The messenger counts as up once its Painter canvas is the current Displayable.
				return Boolean.valueOf(d != null && d == Painter.mainCanvas);
			}
		}, 10000));
		assertSame(AppController.instance.accounts, AppController.instance.screenList.getTab(0));

		// the messenger ends too, and its toolkit's statics are reset
		MIDletBridge.getMIDletAccess().destroyApp(true);
		assertNull(AppController.instance);
		assertNull(Painter.mainCanvas);
		assertNull(BaseWidget.display);
	}
}
