package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

import shm.mobile.shmessenger.Account;
import shm.mobile.shmessenger.Main;
import shm.mobile.shmessenger.ProtocolConstants;
import shm.mobile.shmessenger.Session;

/**
 * The accounts screen: one CheckBox per protocol's account (checked ones log in on connect),
 * edited with AccountLoginForm. Its commands reach the other screens: status, group message, transfers.
 */
public final class AccountListScreen extends Form implements Focusable {
	/** The accounts, in the order of ProtocolConstants.PROTOCOL_NAMES. */
	public final Vector accounts = new Vector();
	private AccountLoginForm editor;

	private final TreeItem connectCmd = new TreeItem(this, Labels.get("accCmdConnect"));
	private final TreeItem disconnectCmd = new TreeItem(this, Labels.get("accCmdDisconnect"));
	private final TreeItem editCmd = new TreeItem(this, Labels.get("accCmdEdit"));
	private final TreeItem statusCmd = new TreeItem(this, Labels.get("statusTitle"));
	private final TreeItem groupCmd = new TreeItem(this, Labels.get("grpMsgTitle"));
	private final TreeItem transfersCmd = new TreeItem(this, Labels.get("fileTransfersTitle"));
	private final TreeItem exitCmd = new TreeItem(this, Labels.get("accCmdExit"));

	static {
		CalraRel.classLoaded("AccountListScreen");
	}

	public AccountListScreen(Component parent) {
		super(parent, new ColumnLayout());
		setTitle(Labels.get("accountsTitle"));
		for (int i = 0; i < ProtocolConstants.PROTOCOL_NAMES.length; i++) {
			Account a = new Account(i << 4);
			a.entry = new CheckBox(this, "");
			a.load(Main.settings);
			// the caption AccountLoginForm gives: "Name (id)", or "Name" with an empty id
			a.entry.setText(ProtocolConstants.PROTOCOL_NAMES[i] + (a.userId.length() > 0 ? " (" + a.userId + ")" : ""));
			a.entry.setListener(this);
			addItem(a.entry);
			accounts.addElement(a);
		}
		addCommand(connectCmd);
		addCommand(disconnectCmd);
		addCommand(editCmd);
		addCommand(statusCmd);
		addCommand(groupCmd);
		addCommand(transfersCmd);
		addCommand(exitCmd);
		setDefaultCommand(editCmd);
		setListener(this);
		updateCommands();
	}

	/**
	 * Refuses every toggle while connected. Checking an account without an id opens the editor
	 * instead; its Login checks the row.
	 */
	public final boolean onAccountToggle(CheckBox box) {
		if (Main.session != null) {
			Painter.showHint(Labels.get("accConnectedHint"), 2000);
			return false;
		}
		Account a = accountOf(box);
		if (!box.isChecked() && a.userId.length() == 0) {
			edit(a);
			return false;
		}
		a.changed = true;
		return true;
	}

	public final void onCommand(TreeItem cmd) {
		if (cmd == connectCmd) {
			if (Main.session == null) {
				store();
				Main.session = new Session(AppController.instance.roster.getHandler(), accounts);
				new Thread(Main.session).start();
			}
		} else if (cmd == disconnectCmd) {
			if (Main.session != null) {
				Main.session.disconnect();
			}
		} else if (cmd == editCmd) {
			if (Main.session == null) {
				edit(focusedAccount());
			}
		} else if (cmd == statusCmd) {
			AppController.instance.showForm(new PresenceStatusForm(BaseWidget.display));
		} else if (cmd == groupCmd) {
			GroupMessageForm form = new GroupMessageForm(BaseWidget.display);
			form.setGroups(Main.session != null ? Main.session.groups : new Vector());
			AppController.instance.showForm(form);
		} else if (cmd == transfersCmd) {
			AppController.instance.showTransfers(true);
		} else if (cmd == exitCmd) {
			Main.exit();
		}
		updateCommands();
	}

	/** Shows Connect or Disconnect, whichever applies. */
	public final void updateCommands() {
		connectCmd.setVisible(Main.session == null);
		disconnectCmd.setVisible(Main.session != null);
	}

	/** Puts the changed accounts into Main.settings. */
	public final void store() {
		for (int i = 0; i < accounts.size(); i++) {
			Account a = (Account) accounts.elementAt(i);
			if (a.changed) {
				a.store(Main.settings);
			}
		}
	}

	private void edit(Account a) {
		if (editor == null) {
			editor = new AccountLoginForm(this);
		}
		editor.fillForm(a);
	}

	private Account accountOf(CheckBox box) {
		for (int i = 0; i < accounts.size(); i++) {
			Account a = (Account) accounts.elementAt(i);
			if (a.entry == box) {
				return a;
			}
		}
		return null;
	}

	/** The account whose row has the focus, else the first. */
	private Account focusedAccount() {
		for (int i = 0; i < accounts.size(); i++) {
			Account a = (Account) accounts.elementAt(i);
			if (a.entry.focused) {
				return a;
			}
		}
		return (Account) accounts.elementAt(0);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("AccountListScreen");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
