package unnamed;

/**
 * An entry is itself a context, and its key identifies it for lookup and removal.
 */
public interface KeyedEntry extends ExecutionContext {
    ContextKey getKey();
}
