/*
 * Turns a stop's completion into the recorded path and ignores the error.
 */
package unnamed;

/**
 * Reports the recorded path when the session was recording, else null.
 */
public final class StopResultCallback implements CompletionCallback {
    public final StopCallback callback;
    public final boolean recording;
    public final RecordingSession session;

    public StopResultCallback(StopCallback callback, boolean recording, RecordingSession session) {
        this.callback = callback;
        this.recording = recording;
        this.session = session;
    }

    @Override
    public final void onComplete(Throwable error) {
        // The path comes from the session's request, so it is reported even when the stop failed.
        this.callback.onStopped(this.recording ? this.session.request.path : null);
    }
}
