package unnamed;

/**
 * Takes the values a FlingThread hands out as it decays (a Form scrolls by them).
 */
public interface ProgressListener {
    void setProgress(int value);
}
