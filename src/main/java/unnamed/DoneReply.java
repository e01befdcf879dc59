/*
 * Sends an empty success reply for a finished stream call, as a resumable step; create copies the
 * step onto a new completion.
 */
package unnamed;

/**
 * Replies success with no value; kind 0 closes input, 2 writes a chunk, 3 closes output.
 */
public final class DoneReply extends SuspendBlock {
    public final int kind;
    public final PluginResult result;

    public DoneReply(int kind, ResumeHandle completion, PluginResult result) {
        super(2, completion);
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final ResumeHandle create(ResumeHandle completion, Object scope) {
        return new DoneReply(this.kind, completion, this.result);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failed resume rethrows its Throwable, so no reply is sent then.
        ResultChecks.throwOnFailure(value);
        this.result.success(null);
        return UnitValue.INSTANCE;
    }
}
