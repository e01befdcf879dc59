package unnamed;

import android.os.Handler;

/**
 * Completes the adapter once: when SCO connects or when the timeout task runs, whichever is first.
 */
public final class TimeoutRunner {
    public final ComponentHolder bluetoothHolder;
    public final CallbackAdapter adapter;
    public final TimeoutTask task = new TimeoutTask(this);
    public boolean fired;

    public TimeoutRunner(ComponentHolder bluetoothHolder, CallbackAdapter adapter) {
        this.bluetoothHolder = bluetoothHolder;
        this.adapter = adapter;
    }

    public final void fire() {
        ((Handler) this.bluetoothHolder.first).removeCallbacks(this.task);
        // The pending timeout is cancelled first; the flag makes a second call, from SCO or the
        // timer, do nothing.
        if (!this.fired) {
            this.fired = true;
            this.adapter.complete();
        }
    }
}
