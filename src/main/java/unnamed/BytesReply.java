/*
 * Replies to one call with the bytes it read, as a resumable step: create copies the step onto a
 * new completion, and invokeSuspend sends the bytes.
 */
package unnamed;

/**
 * Replies success with the bytes read; kind 0 is readChunk, 1 readFileBytes.
 */
public final class BytesReply extends SuspendBlock {
    public final PluginResult result;
    public final byte[] data;
    public final int kind;

    public BytesReply(PluginResult result, byte[] data, ResumeHandle completion, int kind) {
        super(2, completion);
        this.result = result;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final ResumeHandle create(ResumeHandle completion, Object scope) {
        return new BytesReply(this.result, this.data, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A Throwable resume value is rethrown, so no success reply is sent for a failed resume.
        ResultChecks.throwOnFailure(value);
        this.result.success(this.data);
        return UnitValue.INSTANCE;
    }
}
