package unnamed;

/**
 * A set of entries, at most one per key, that a task runs with.
 */
public interface ExecutionContext {
    KeyedEntry get(ContextKey key);

    Object fold(Object initial, BinaryFunction operation);

    /**
     * The implementations here return the same object when the key is absent.
     */
    ExecutionContext minusKey(ContextKey key);

    /**
     * Adding the empty context folds nothing in, so it gives this context back.
     */
    default ExecutionContext plus(ExecutionContext context) {
        // Folds the given context's entries onto this one, oldest first.
        return (ExecutionContext) context.fold(this, new OperatorFunction(1));
    }
}
