package unnamed;

/**
 * Told the recorded file's path when a recording stops, or null when nothing was recording.
 */
public interface StopCallback {
    /**
     * The path is null when no session was recording.
     */
    void onStopped(String path);
}
