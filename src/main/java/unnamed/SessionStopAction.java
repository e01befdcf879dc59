package unnamed;

/**
 * After the recorder stops: undoes the Bluetooth route, puts the saved audio route back, sets STOP
 * and calls back with the error.
 */
public final class SessionStopAction implements Runnable {
    public final AudioRouteController controller;
    public final RecordingSession session;
    public final CompletionCallback callback;
    public final Throwable error;

    public SessionStopAction(AudioRouteController controller, RecordingSession session, CompletionCallback callback, Throwable error) {
        this.controller = controller;
        this.session = session;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        // The Bluetooth route is undone before the saved route comes back; STOP is set next, then
        // the callback runs.
        ComponentHolder platform = this.controller.platform;
        ((ComponentHolder) platform.third).resetRoute();
        ((AudioRouteState) platform.second).restore();
        this.controller.setState(this.session, RecordState.STOP);
        // The error, null included, is passed on as given after STOP is set.
        this.callback.onComplete(this.error);
    }
}
