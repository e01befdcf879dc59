package unnamed;

/**
 * The last recording state sent to the host, and the host's listener for it.
 */
public final class StateNotifier {
    /**
     * Starts at STOP, matching a session that has not started.
     */
    public Object value = RecordState.STOP;
    /**
     * Null until the host sets one; changes are dropped until then.
     */
    public IntObjectConsumer listener;
}
