package shm.mobile.shmessenger;

import java.util.Hashtable;

import unnamed.CheckBox;

import calrarel.CalraRel;

/**
 * One messenger account. The protocol is the high nibble of type; entry is its row on the
 * accounts screen, whose check mark says whether the account logs in.
 */
public final class Account {
	public int type;
	public String userId = "";
	public String password = "";
	public boolean invisible;
	public CheckBox entry;
	public boolean changed;

	static {
		CalraRel.classLoaded("shm.mobile.shmessenger.Account");
	}

	public Account(int type) {
		this.type = type;
	}

	/**
	 * Reads the account's fields and its row's check mark from the settings, under keys that end
	 * in its protocol number.
	 */
	public final void load(Hashtable settings) {
		String n = String.valueOf(type >> 4);
		if (settings.get("accId" + n) != null) {
			userId = (String) settings.get("accId" + n);
			password = (String) settings.get("accPw" + n);
			invisible = "1".equals(settings.get("accInv" + n));
		}
		entry.setChecked("1".equals(settings.get("accOn" + n)));
	}

	public final void store(Hashtable settings) {
		String n = String.valueOf(type >> 4);
		settings.put("accId" + n, userId);
		settings.put("accPw" + n, password);
		settings.put("accInv" + n, invisible ? "1" : "0");
		settings.put("accOn" + n, entry.isChecked() ? "1" : "0");
		changed = false;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("shm.mobile.shmessenger.Account");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
