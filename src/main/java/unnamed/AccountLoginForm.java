/*
 * Edits one account's login details through a column holding an id field, a password field and an
 * invisible-mode check box. fillForm binds the account, picks field labels by protocol, copies the
 * account's values into the widgets and shows the form. onCommand hides the form and, only for the
 * login command, writes the widget values back, relabels the account's list entry and marks the
 * account changed. fillForm must run before any command, since onCommand reads the bound account.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

import shm.mobile.shmessenger.Account;
import shm.mobile.shmessenger.Main;
import shm.mobile.shmessenger.ProtocolConstants;

public final class AccountLoginForm extends Form implements Focusable, ProtocolConstants {
	private TextInputField idField;
	private PasswordField passwordField;
	private CheckBox invisibleBox;

	private Account account;

	private final TreeItem loginCmd = new TreeItem(this, Labels.get("loginCmdSet")), cancelCmd = new TreeItem(this, Labels.get("shGUICmdCancel"));

	static {
		CalraRel.classLoaded("jw");
	}

	public AccountLoginForm(AccountListScreen parent) { 
		super(parent, new ColumnLayout());

		setGapY(5);
		setGapX(5);
		
		idField = new TextInputField(this);
		passwordField = new PasswordField(this);
		invisibleBox = new CheckBox(this, Labels.get("loginInvisible"));
		
		addItem(idField);
		addItem(passwordField);
		addItem(invisibleBox);
		
		addCommand(loginCmd);
		addCommand(cancelCmd);
		
		setListener(this);
	}

	protected final void setPosition(int x, int y) {
		// Moves the form down by the gap between its full height and its content height, so the
		// content sits at the bottom; e.g. height 200 and contentHeight 80 place it at y + 120.
		super.setPosition(x, y + height - contentHeight);
	}

	public final void fillForm(Account account) {
		this.account = account;
		// The high nibble of the type picks the protocol, e.g. 0x12 >> 4 = 1; a value other than
		// 0, 1 or 2 leaves the labels as they were.
		switch (account.type >> 4) {
			case 0:
				idField.setLabel(Labels.get("loginYmsgId"));
				passwordField.setLabel(Labels.get("loginYmsgPasswd"));
				break;
			case 1:
				idField.setLabel(Labels.get("loginMSNId"));
				passwordField.setLabel(Labels.get("loginMSNPasswd"));
				break;
			case 2:
				idField.setLabel(Labels.get("loginGTalkId"));
				passwordField.setLabel(Labels.get("loginGTalkPasswd"));
				break;
		}
		idField.setText(account.userId);
		passwordField.setText(account.password);
		setFocused(idField);
		invisibleBox.setChecked(account.invisible);

		BaseWidget.display.show(this);
	}

	protected final void paintContent(Graphics g) {
		Painter.drawBox(g, Colors.formBackground, x, y, width, contentHeight);
	}
	
	public final void paint(Graphics g, boolean focused) {
		super.paint(g, focused);
		BaseWidget.display.paint(g, focused);
	}

	public final void onCommand(TreeItem cmd) {
		// The form is hidden for either command, and cancel keeps the account unchanged because
		// values are copied back only on login.
		BaseWidget.display.hide(this);
		if (cmd == loginCmd) {
			account.userId = idField.getText();
			account.password = passwordField.getText();
			account.invisible = invisibleBox.isChecked();
			
			// Indexes the protocol names by the same high nibble as fillForm and adds the user id
			// in parentheses only when it is non-empty.
			account.entry.setText(
				ProtocolConstants.PROTOCOL_NAMES[account.type >> 4] + 
				(account.userId.length() > 0 ? " (" + account.userId + ")" : "")
			);
			account.entry.setChecked(true);
			account.changed = true;
			
			if (Main.getScreenId() == AppController.SCREEN_ACCOUNTS) Main.refreshScreen();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jw");
	}

	public static void staticSuperCleaningRoutine() {}
}
