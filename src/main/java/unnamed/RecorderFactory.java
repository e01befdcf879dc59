package unnamed;

/**
 * Makes the recorder for a request.
 */
public final class RecorderFactory {
    public final Recorder create(RecordRequest request) {
        // A new recorder for every request; none is reused.
        return new Recorder(request);
    }
}
