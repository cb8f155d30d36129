package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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
		assertEquals(3, Item.columns);
		ClassManager.cleanClass("t");
		assertEquals(0, Item.columns);
		ClassManager.reinitClass("t");
		assertEquals(3, Item.columns);

		assertNotNull(Rank.rankNames);
		ClassManager.cleanClass("s");
		assertNull(Rank.rankNames);
		ClassManager.reinitClass("s");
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
		TerrainMidlet.player = new Rank();

		// the game ends: its destroy path resets every class that reported its key
		MIDletBridge.getMIDletAccess().destroyApp(true);
		assertNull(TerrainMidlet.player);

		// the messenger starts next in the same VM and shows the accounts screen
		Headless.main(new String[] { "--appclassloader", "system", "shm.mobile.shmessenger.Main" });
		assertEquals(true, Host.waitFor(new Callable() {
			public Object call() {
				Displayable d = Host.current();
				return Boolean.valueOf(d != null && d == Painter.mainCanvas);
			}
		}, 10000));
		assertSame(AppController.instance.accounts, AppController.instance.screenList.getTab(0));
	}
}
