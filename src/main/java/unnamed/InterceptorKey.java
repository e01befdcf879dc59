package unnamed;

/**
 * The key of the entry that decides where a task runs.
 */
public final class InterceptorKey implements ContextKey {
    /**
     * The single instance to look interceptors up by; no other is made here.
     */
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
