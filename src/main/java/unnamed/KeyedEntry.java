/*
 * A context entry that acts as its own one-entry context: lookup and removal match only its own
 * key, and fold applies the operation once.
 */
package unnamed;

public interface KeyedEntry extends ExecutionContext {
    ContextKey getKey();

    @Override
    default KeyedEntry get(ContextKey key) {
        return getKey().equals(key) ? this : null;
    }

    @Override
    default Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default ExecutionContext minusKey(ContextKey key) {
        return getKey().equals(key) ? EmptyContext.INSTANCE : this;
    }
}
