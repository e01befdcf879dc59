package unnamed;

/**
 * Delivers one state change to the host's listener, given the state's ordinal and the state.
 */
public final class PendingNotification implements Runnable {
    public final StateNotifier notifier;
    public final RecordState state;
    public final int kind;

    public PendingNotification(StateNotifier notifier, RecordState state, int kind) {
        this.notifier = notifier;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void run() {
        IntObjectConsumer listener = this.notifier.listener;
        // With no listener set, the change is dropped, not kept for later.
        if (listener != null) {
            // Ordinals are PAUSE 0, RECORD 1, STOP 2.
            listener.accept(this.state.ordinal(), this.state);
        }
    }
}
