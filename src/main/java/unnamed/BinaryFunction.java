package unnamed;

/**
 * A function of two arguments, used as a fold step and as a launched block.
 */
public interface BinaryFunction {
    /**
     * As a fold step, first is the running value and second the entry; as a launched block, first
     * is the scope and second null.
     */
    Object invoke(Object first, Object second);
}
