package unnamed;

/**
 * Identifies one kind of entry in an execution context.
 */
public interface ContextKey {
}
