package unnamed;

import java.util.concurrent.Executor;

/**
 * An interceptor that runs tasks on an executor.
 */
public final class Dispatcher implements Interceptor {
    public final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void dispatch(Runnable task) {
        // Returns without waiting; the executor decides where and when the task runs.
        this.executor.execute(task);
    }
}
