package unnamed;

/**
 * Receives the commands chosen from the soft-key menu or by the right soft key.
 */
public interface Focusable {
    void onCommand(TreeItem command);
}
