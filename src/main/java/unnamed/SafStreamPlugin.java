package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Answers the host's stream calls; each runs as a SafStreamCoroutine on a background thread and
 * replies on the main thread.
 */
public final class SafStreamPlugin {
    // A method's index in this list is its SafStreamCoroutine label.
    public static final List METHODS = Arrays.asList("readChunk", "skipInput", "closeInputStream", "readFileBytes", "writeChunk", "closeOutputStream");
    public final Context context;
    /**
     * One scope for all calls; tasks from different calls may run at once on the cached pool.
     */
    public final Scope scope = new Scope(DispatcherRegistry.defaultDispatcher);

    public SafStreamPlugin(Context context) {
        this.context = context;
    }

    public final void onMethodCall(PluginCall call, PluginResult result) {
        // An unknown name gives -1 and is answered notImplemented, with no coroutine launched.
        int label = METHODS.indexOf(call.method);
        if (label < 0) {
            result.notImplemented();
            return;
        }
        // The empty context adds nothing, so the task runs on the background dispatcher; launch
        // never reads the mask.
        Coroutines.launch(this.scope, EmptyContext.INSTANCE, new SafStreamCoroutine(call, result, null, label), 2);
    }
}
