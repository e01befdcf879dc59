package unnamed;

/**
 * Fires its runner when the SCO wait times out.
 */
public final class TimeoutTask implements Runnable {
    public final TimeoutRunner runner;

    public TimeoutTask(TimeoutRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void run() {
        // Same path as an SCO connect, so only the first one completes.
        this.runner.fire();
    }
}
