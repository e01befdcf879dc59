package unnamed;

/**
 * A suspendable block that is copied for each run with its scope and completion, then started.
 */
public abstract class SuspendBlock extends SuspendFrame implements BinaryFunction {
    public final int arity;

    public SuspendBlock(int arity, ResumeHandle completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract ResumeHandle create(ResumeHandle completion, Object scope);

    /**
     * Each call gets a fresh frame from create, so one block can run many times; its first step
     * resumes with UnitValue.
     */
    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SuspendFrame) create((ResumeHandle) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }
}
