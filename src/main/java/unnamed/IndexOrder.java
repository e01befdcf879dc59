package unnamed;

/**
 * The order in which a composite's segments are visited.
 */
public final class IndexOrder {
}
