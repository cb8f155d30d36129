package unnamed;

import calrarel.CalraRel;

/**
 * A soft-key or menu entry: the label shown and the action run when it is chosen (null runs nothing).
 */
public final class Option {

	static {
		CalraRel.classLoaded("Option");
	}

	public String label;
	public Action action;

	public Option(String label, Action action) {
		this.label = label;
		this.action = action;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Option");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
