package unnamed;

/**
 * A task whose value arrives later through its PendingState.
 */
public final class SuspendingTask {
    public final PendingState state = new PendingState();

    /**
     * Returns the task's value, or SuspendFrame.SUSPENDED when it has none yet; the completion
     * then gets the value once the state is completed.
     */
    public static Object run(SuspendingTask task, boolean started, ResumeHandle completion) {
        ResumableCall frame;
        // A ResumableCall completion with the sign bit set is this frame coming back; clearing the
        // bit restores its saved state so the switch picks up at state 1.
        if (completion instanceof ResumableCall && (((ResumableCall) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (ResumableCall) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableCall(task, completion);
        }
        Object result = frame.resumeValue;
        switch (frame.state) {
            case 0: {
                ResultChecks.throwOnFailure(result);
                frame.pending = task;
                frame.started = started;
                frame.delegate = task.state;
                // State is set to 1 before awaiting, so a later resume goes to case 1 and returns
                // the delivered value.
                frame.state = 1;
                result = task.state.await(frame);
                // await may have the value already, and then it is returned at once.
                if (result == SuspendFrame.SUSPENDED) {
                    return result;
                }
                break;
            }
            case 1: {
                ResultChecks.throwOnFailure(result);
                break;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}
