/*
 * DataSource implementation with no members of its own; the constructor ignores its argument.
 */
package unnamed;

import calrarel.CalraRel;

public class NoOpListener implements DataSource {
	static {
		CalraRel.classLoaded("hj");
	}

	public NoOpListener(boolean isPrivate) {}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hj");
	}

	public static void staticSuperCleaningRoutine() {}
}
