package unnamed;

/**
 * Told when a recording has started, with the error if it could not.
 */
public interface StartCallback {
    /**
     * A null error means recording began.
     */
    void onStarted(Throwable error);
}
