package unnamed;

import static unnamed.SoftKeys.choose;
import static unnamed.SoftKeys.waitTop;

import static org.junit.Assert.*;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import shm.mobile.shmessenger.Account;
import shm.mobile.shmessenger.Main;
import testhost.Host;

// The messenger's accounts screen as a user works it: toggling rows, editing with AccountLoginForm, and the accounts
// surviving a restart of the MIDlet (the last test, as the restart makes a new screen).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MessengerAccountsTest {
	static final int DOWN = -2, SELECT = -5, SOFT_L = -6, SOFT_R = -7;

	@BeforeClass
	public static void start() throws Exception {
		Host.start("shm.mobile.shmessenger.Main");
	}

	static Painter p() {
		return BaseWidget.display;
	}

	static Account account(int i) {
		return (Account) AppController.instance.accounts.accounts.elementAt(i);
	}



	// One CheckBox per account; a toggle goes through onAccountToggle, which refuses to check an
	// account without an id and opens the editor for it instead
	@Test
	public void accountRowsToggleThroughTheScreen() throws Exception {
		AccountListScreen s = AppController.instance.accounts;
		assertEquals(3, s.getItemCount());
		for (int i = 0; i < 3; i++) {
			assertSame(account(i).entry, s.getItems().elementAt(i));
		}
		assertEquals("Yahoo", account(0).entry.getText());
		Host.key(DOWN);
		Host.key(DOWN);
		Host.key(SELECT);
		waitTop(AccountLoginForm.class);
		assertFalse(account(2).entry.isChecked());
		choose(Labels.get("shGUICmdCancel"));
		waitTop(TabPanel.class);

		account(2).userId = "carol";
		Host.key(SELECT);
		assertTrue(account(2).entry.isChecked());
		assertTrue(account(2).changed);
		Host.key(SELECT);
		assertFalse(account(2).entry.isChecked());
	}

	// AccountLoginForm shows the protocol's labels; Login stores the fields, sets the caption, checks the row and
	// marks the account changed; Cancel keeps it; the account survives a restart
	@Test
	public void editAccountAndRestart() throws Exception {
		final AccountListScreen s = AppController.instance.accounts;
		s.setFocused(account(1).entry);
		Host.key(SOFT_R);
		waitTop(AccountLoginForm.class);
		AccountLoginForm form = (AccountLoginForm) p().top();
		assertEquals(Labels.get("loginMSNId"), ((TextInputField) form.getItems().elementAt(0)).label);
		assertEquals(Labels.get("loginMSNPasswd"), ((TextInputField) form.getItems().elementAt(1)).label);
		((TextInputField) form.getItems().elementAt(0)).setText("bob");
		((TextInputField) form.getItems().elementAt(1)).setText("secret");
		((CheckBox) form.getItems().elementAt(2)).setChecked(true);
		choose(Labels.get("loginCmdSet"));
		waitTop(TabPanel.class);
		Account a = account(1);
		assertEquals("bob", a.userId);
		assertEquals("secret", a.password);
		assertTrue(a.invisible);
		assertEquals("MSN (bob)", a.entry.getText());
		assertTrue(a.entry.isChecked());
		assertTrue(a.changed);

		Host.key(SOFT_R);
		waitTop(AccountLoginForm.class);
		((TextInputField) form.getItems().elementAt(0)).setText("");
		((CheckBox) form.getItems().elementAt(2)).setChecked(false);
		choose(Labels.get("shGUICmdCancel"));
		waitTop(TabPanel.class);
		assertEquals("bob", a.userId);
		assertTrue(a.invisible);

		// Login with an empty id gives the bare protocol name
		s.setFocused(account(0).entry);
		Host.key(SOFT_R);
		waitTop(AccountLoginForm.class);
		assertEquals(Labels.get("loginYmsgId"), ((TextInputField) form.getItems().elementAt(0)).label);
		choose(Labels.get("loginCmdSet"));
		waitTop(TabPanel.class);
		assertEquals("Yahoo", account(0).entry.getText());
		assertTrue(account(0).entry.isChecked());

		Host.restart();
		Host.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(AppController.instance.accounts != s);
			}
		}, 10000);
		assertNotSame(s, AppController.instance.accounts);
		a = account(1);
		assertEquals("bob", a.userId);
		assertEquals("secret", a.password);
		assertTrue(a.invisible);
		assertTrue(a.entry.isChecked());
		assertEquals("MSN (bob)", a.entry.getText());
		assertEquals("bob", Main.settings.get("accId1"));
	}
}
