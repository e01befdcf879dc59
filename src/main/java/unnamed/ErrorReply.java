/*
 * Replies an error for a failed stream call as a resumable step, with a code naming the call and
 * the exception's message.
 */
package unnamed;

/**
 * Replies an error whose code names the failed operation and whose message is the exception's.
 */
public final class ErrorReply extends SuspendBlock {
    public final PluginResult result;
    public final Exception error;
    public final int kind;

    public ErrorReply(PluginResult result, Exception error, ResumeHandle completion, int kind) {
        super(2, completion);
        this.result = result;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final ResumeHandle create(ResumeHandle completion, Object scope) {
        return new ErrorReply(this.result, this.error, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failed resume rethrows instead of replying.
        ResultChecks.throwOnFailure(value);
        String code;
        // Kinds 1, 2, 3, 5 and 9 name their calls; any other kind, 0 included, reports
        // closeOutputStream.
        switch (this.kind) {
            case 1: code = "readChunk"; break;
            case 2: code = "skipInput"; break;
            case 3: code = "closeInputStream"; break;
            case 5: code = "readFileBytes"; break;
            case 9: code = "writeChunk"; break;
            default: code = "closeOutputStream"; break;
        }
        // Details are always null, and the message is null when the exception has none.
        this.result.error(code, this.error.getMessage(), null);
        return UnitValue.INSTANCE;
    }
}
