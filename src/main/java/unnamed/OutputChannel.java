package unnamed;

/**
 * A channel that output is written to.
 */
public interface OutputChannel {
}
