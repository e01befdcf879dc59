package unnamed;

/**
 * A value that is set once; a frame that awaits it before then is resumed with it.
 */
public final class PendingState {
    public Object value = SuspendFrame.SUSPENDED;
    public ResumeHandle waiter;

    public final synchronized Object await(ResumeHandle frame) {
        if (this.value == SuspendFrame.SUSPENDED) {
            // Only one waiter is kept; a second await before completion replaces the first.
            this.waiter = frame;
        }
        return this.value;
    }

    public final void complete(Object value) {
        ResumeHandle frame;
        synchronized (this) {
            // Only the first completion counts; later ones are ignored.
            if (this.value != SuspendFrame.SUSPENDED) {
                return;
            }
            this.value = value;
            frame = this.waiter;
            this.waiter = null;
        }
        // The waiter resumes outside the lock, so it can call back in without blocking.
        if (frame != null) {
            frame.resumeWith(value);
        }
    }
}
