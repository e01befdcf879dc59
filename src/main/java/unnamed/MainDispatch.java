package unnamed;

/**
 * The dispatcher for the main thread.
 */
public final class MainDispatch {
    /**
     * Each task goes through MainThread.post and runs later on the main thread.
     */
    public static final Dispatcher dispatcher = new Dispatcher(MainThread::post);
}
