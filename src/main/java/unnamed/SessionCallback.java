/*
 * Runs once a route is ready: it starts the recorder, sets RECORD and reports success.
 */
package unnamed;

/**
 * Starts a session's recorder once its route is ready, then reports the start.
 */
public final class SessionCallback implements Runnable {
    public final AudioRouteController controller;
    public final RecordingSession session;
    public final StartCallback callback;
    public final int kind;

    public SessionCallback(AudioRouteController controller, RecordingSession session, StartCallback callback, int kind) {
        this.controller = controller;
        this.session = session;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            this.session.recorder.start();
        } catch (Exception e) {
            // A failed start is reported with its exception, and the state is left unchanged.
            this.callback.onStarted(e);
            return;
        }
        // The state is set before the callback runs, so the caller is told only after RECORD is
        // recorded.
        this.controller.setState(this.session, RecordState.RECORD);
        this.callback.onStarted(null);
    }
}
