package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts tasks to the main Looper.
 */
public final class MainThread {
    public static void post(Runnable task) {
        // A new Handler per call; the task is queued and never runs inline.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
