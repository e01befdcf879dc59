package unnamed;

/**
 * A callable that is a property.
 */
public interface PropertyCallable extends CallableTarget {
}
