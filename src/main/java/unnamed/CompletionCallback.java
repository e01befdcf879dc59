package unnamed;

/**
 * Told when a session's stop is done, with its error or null.
 */
public interface CompletionCallback {
    /**
     * A null error means the stop finished without failure.
     */
    void onComplete(Throwable error);
}
