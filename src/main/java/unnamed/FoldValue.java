package unnamed;

/**
 * A value that a fold passes through unchanged.
 */
public interface FoldValue {
}
