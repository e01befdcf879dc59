package unnamed;

import java.util.concurrent.Executors;

/**
 * The dispatcher for background work.
 */
public final class DispatcherRegistry {
    /**
     * A cached pool makes threads as needed and reuses idle ones.
     */
    public static final Dispatcher defaultDispatcher = new Dispatcher(Executors.newCachedThreadPool());
}
