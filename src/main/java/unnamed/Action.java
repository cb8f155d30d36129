package unnamed;

/**
 * What an option, a menu row or a dialog runs when the player chooses it.
 */
public interface Action {
	void run();
}
