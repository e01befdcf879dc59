package unnamed;

/**
 * Something a callable reference resolves to.
 */
public interface CallableTarget {
}
