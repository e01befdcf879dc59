package unnamed;

/**
 * One step of a suspendable task, which hands its result on to its completion.
 */
public abstract class SuspendFrame implements ResumeHandle {
    public static final Object SUSPENDED = new Object();
    public final ResumeHandle completion;

    public SuspendFrame(ResumeHandle completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    /**
     * A step that returns SUSPENDED will be resumed again later, so the completion is only called
     * once a real value comes back.
     */
    @Override
    public final void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (outcome != SUSPENDED) {
            this.completion.resumeWith(outcome);
        }
    }
}
