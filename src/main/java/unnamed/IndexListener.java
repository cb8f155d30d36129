package unnamed;

/**
 * Told when a ComboBox's selection changes.
 */
public interface IndexListener {
    void onIndexChanged(int index);
}
