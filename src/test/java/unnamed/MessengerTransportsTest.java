/*
 * Starts a gateway server on four free ports and runs one messenger through two connects with
 * account 1 as dan. The first connect is over HTTP polling on the gateway's second port, with the
 * proxy set to the third. After a Disconnect, HTTP is turned off and the port set to 443, and the
 * second connect goes through the proxy listener. The gateway.* properties change while the
 * messenger runs, so they are read at each Connect.
 */
package unnamed;

import static unnamed.SoftKeys.choose;

import static org.junit.Assert.*;

import java.util.concurrent.Callable;

import org.junit.Test;

import shm.mobile.shmessenger.Account;
import stubs.GatewayServer;
import testhost.Host;

// The messenger's Connect and Disconnect over HTTP polling and through the proxy for port 443, as its
// settings choose them.
public class MessengerTransportsTest {

	/**
	 * Waits up to 15 s until the gateway has logged note and holds status under "16:dan".
	 */
	static void waitFor(final GatewayServer gw, final String note, final String status) throws Exception {
		assertTrue(note + " " + status, Host.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(gw.received.contains(note) && status.equals(gw.statuses.get("16:dan")));
			}
		}, 15000));
	}

	@Test
	public void connectOverHttpThenThroughTheProxy() throws Exception {
		int http = MessengerSessionTest.freePort(), proxy = MessengerSessionTest.freePort();
		GatewayServer gw = GatewayServer.start("stubs/gateway/list.txt", MessengerSessionTest.freePort(), http, proxy,
				MessengerSessionTest.freePort());
		try {
			System.setProperty("gateway.http", "true");
			System.setProperty("gateway.port", String.valueOf(http));
			System.setProperty("gateway.proxy", "localhost:" + proxy);
			Host.start("shm.mobile.shmessenger.Main");
			Account a = (Account) AppController.instance.accounts.accounts.elementAt(1);
			a.userId = "dan";
			a.entry.setChecked(true);
			choose(Labels.get("accCmdConnect"));
			waitFor(gw, "connected", "online");
			choose(Labels.get("accCmdDisconnect"));
			waitFor(gw, "disconnect", "offline");
			// Reads the private connectCmd field by reflection. The second Connect is chosen only
			// after that command is visible again after the Disconnect.
			final TreeItem connect = (TreeItem) WidgetToolkitTest.get(AppController.instance.accounts, "connectCmd");
			assertTrue("Connect offered again", Host.waitFor(new Callable() {
				public Object call() {
					return Boolean.valueOf(connect.visible);
				}
			}, 15000));

			System.setProperty("gateway.http", "false");
			System.setProperty("gateway.port", "443");
			choose(Labels.get("accCmdConnect"));
			waitFor(gw, "connected through the proxy", "online");
		} finally {
			gw.stop();
		}
	}
}
