package unnamed;

/**
 * The entry under InterceptorKey; it runs the tasks of its context.
 */
public interface Interceptor extends KeyedEntry {
    void dispatch(Runnable task);

    @Override
    default ContextKey getKey() {
        // Every interceptor shares one key, so a context holds at most one.
        return InterceptorKey.INSTANCE;
    }
}
