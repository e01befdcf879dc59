/*
 * Sends the skipped byte count as a resumable step's success reply; create copies the step onto a
 * new completion.
 */
package unnamed;

/**
 * Replies success with the number of bytes skipped.
 */
public final class SkipReply extends SuspendBlock {
    public final PluginResult result;
    public final long skipped;

    public SkipReply(PluginResult result, long skipped, ResumeHandle completion) {
        super(2, completion);
        this.result = result;
        this.skipped = skipped;
    }

    @Override
    public final ResumeHandle create(ResumeHandle completion, Object scope) {
        return new SkipReply(this.result, this.skipped, completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A Throwable resume value is rethrown, and no count is sent.
        ResultChecks.throwOnFailure(value);
        this.result.success(this.skipped);
        return UnitValue.INSTANCE;
    }
}
