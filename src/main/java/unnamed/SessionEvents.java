/*
 * Writes an info log line naming the path a resumed recording writes to.
 */
package unnamed;

import android.util.Log;

/**
 * Logs session events.
 */
public final class SessionEvents {
    public static void resumed(RecordRequest request) {
        Log.i("SessionEvents", "resumed recording to " + request.path);
    }
}
