package unnamed;

/**
 * The result of a step that has no value.
 */
public final class UnitValue {
    /**
     * Passed as the resume value of a block's first step.
     */
    public static final UnitValue INSTANCE = new UnitValue();
}
