/*
 * Chains contexts so that the newest entry, element, is searched before the older left part.
 */
package unnamed;

/**
 * A context of a left part and one entry added after it.
 */
public final class CombinedContext implements ExecutionContext {
    public final ExecutionContext left;
    public final KeyedEntry element;

    public CombinedContext(ExecutionContext left, KeyedEntry element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public final KeyedEntry get(ContextKey key) {
        KeyedEntry found = this.element.get(key);
        return found != null ? found : this.left.get(key);
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        // Folds left first, so entries are visited from oldest to newest.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        // When element holds the key, dropping it leaves left exactly as it was.
        if (this.element.get(key) != null) {
            return this.left;
        }
        ExecutionContext rest = this.left.minusKey(key);
        // If left had no such key, the same object comes back, so an unchanged context keeps its
        // identity.
        if (rest == this.left) {
            return this;
        }
        // When only element remains, it is returned on its own rather than paired with the empty
        // context.
        return rest == EmptyContext.INSTANCE ? this.element : new CombinedContext(rest, this.element);
    }

    @Override
    public final String toString() {
        return "[" + fold("", new OperatorFunction(0)) + "]";
    }
}
