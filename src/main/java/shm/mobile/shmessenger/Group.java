package shm.mobile.shmessenger;

import calrarel.CalraRel;

/**
 * A group the gateway lists for the group message form.
 */
public final class Group {
	public final int id;
	public final String name;

	static {
		CalraRel.classLoaded("shm.mobile.shmessenger.Group");
	}

	public Group(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("shm.mobile.shmessenger.Group");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
