package unnamed;

/**
 * The state of a recording session.
 */
public enum RecordState {
    /**
     * Order matters: the ordinals 0, 1 and 2 are sent to the host's listener.
     */
    PAUSE,
    RECORD,
    STOP
}
