package unnamed;

import calrarel.CalraRel;

/**
 * Holds the messenger's screens: the tabs of screenList (accounts first, then the contacts; the
 * transfers tab comes and goes) and the form shown over them.
 */
public final class AppController {
	public static AppController instance;
	/** The download error text; its \0 slot takes the file name. */
	public static String errSendFileMsg;

	public static final int SCREEN_ROSTER = 1, SCREEN_TRANSFERS = 2, SCREEN_ACCOUNTS = 4;

	public final TabPanel screenList;
	public final AccountListScreen accounts;
	public final Roster roster;
	public final FileTransferScreen transfers;
	/** The form shown by showForm, until closeForm. */
	Component openForm;

	static {
		CalraRel.classLoaded("AppController");
	}

	public AppController(Painter painter) {
		instance = this;
		errSendFileMsg = Labels.get("errSendFileMsg");
		screenList = new TabPanel(painter);
		accounts = new AccountListScreen(screenList);
		roster = new Roster(screenList);
		transfers = new FileTransferScreen(screenList);
		screenList.addTab(accounts);
		screenList.addTab(roster);
	}

	public final void showForm(Component form) {
		closeForm();
		openForm = form;
		BaseWidget.display.show(form);
	}

	public final void closeForm() {
		if (openForm != null) {
			BaseWidget.display.hide(openForm);
			openForm = null;
		}
	}

	/** Puts the transfers tab back if it was hidden; select brings it to the front. */
	public final void showTransfers(boolean select) {
		if (!screenList.containsTab(transfers)) {
			screenList.addTab(transfers);
		}
		if (select) {
			screenList.selectTab(transfers);
		} else {
			screenList.setUnread(transfers);
		}
	}

	/** The SCREEN_* id of the selected tab, or 0. */
	public final int getScreenId() {
		for (int i = 0; i < screenList.getTabCount(); i++) {
			Component tab = screenList.getTab(i);
			if (tab.active) {
				return tab == accounts ? SCREEN_ACCOUNTS : tab == roster ? SCREEN_ROSTER : SCREEN_TRANSFERS;
			}
		}
		return 0;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("AppController");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
		errSendFileMsg = null;
	}
}
