/*
 * Continuation frame for SuspendingTask.run: each resumption stores the result, sets the sign bit
 * of state while keeping its low bits, and re-enters run with this frame.
 */
package unnamed;

public final class ResumableCall extends SuspendFrame {
    public int state;
    public Object resumeValue;
    public PendingState delegate;
    public boolean started;
    public final SuspendingTask owner;
    public SuspendingTask pending;

    public ResumableCall(SuspendingTask owner, ResumeHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.state |= Integer.MIN_VALUE;
        return SuspendingTask.run(this.owner, false, this);
    }
}
