package unnamed;

/**
 * The context that tasks launched in it start from.
 */
public final class Scope {
    /**
     * Merged with each launch's context, the result must supply an Interceptor.
     */
    public final ExecutionContext context;

    public Scope(ExecutionContext context) {
        this.context = context;
    }
}
