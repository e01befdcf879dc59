package unnamed;

/**
 * Runs the wrapped callback when the route is ready.
 */
public final class CallbackAdapter {
    public final int kind;
    public final Runnable wrapper;

    public CallbackAdapter(int kind, Runnable wrapper) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    /**
     * Runs the wrapper on the calling thread; kind does not change what runs.
     */
    public final void complete() {
        this.wrapper.run();
    }
}
