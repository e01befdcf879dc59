/*
 * The identity for merging contexts: it finds no entry, folds to the initial value and has no key
 * to remove.
 */
package unnamed;

/**
 * The context with no entries.
 */
public final class EmptyContext implements ExecutionContext {
    /**
     * One shared instance, which CombinedContext compares against by reference.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final KeyedEntry get(ContextKey key) {
        return null;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return this;
    }
}
