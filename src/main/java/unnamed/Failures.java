package unnamed;

/**
 * Raises a failed check.
 */
public final class Failures {
    public static void raise() {
        // Unchecked, so callers need no throws clause.
        throw new IllegalStateException("Check failed.");
    }
}
