package unnamed;

import calrarel.CalraRel;

/**
 * A setting a screen carries: a value the user types (the connect screen's password). resetFlag is
 * set to 1 once the player has read the movement tutorial and pressed its OK (ResetFlagAction).
 */
public final class Config {

	static {
		CalraRel.classLoaded("Config");
	}

	public static int resetFlag;

	private String value;

	public Config(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	/** The menu entry that shows the tutorial. */
	public final Option tutorial() {
		return new Option("Hướng dẫn", new TutorialAction(this));
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Config");
	}

	public static void staticSuperCleaningRoutine() {
		resetFlag = 0;
	}
}
