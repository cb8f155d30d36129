package unnamed;

import calrarel.CalraRel;

/**
 * Who logs in: the player's account name.
 */
public final class Credentials {

	static {
		CalraRel.classLoaded("Credentials");
	}

	public String id = "";

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Credentials");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
