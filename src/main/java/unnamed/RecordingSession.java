package unnamed;

/**
 * One recording: its recorder, its request and its state, STOP until the recorder starts.
 */
public final class RecordingSession {
    public final Recorder recorder;
    public final RecordRequest request;
    /**
     * Stays STOP until SessionCallback sets RECORD through the controller after the recorder
     * starts.
     */
    public RecordState state = RecordState.STOP;

    public RecordingSession(Recorder recorder, RecordRequest request) {
        this.recorder = recorder;
        this.request = request;
    }
}
