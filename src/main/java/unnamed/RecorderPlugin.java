/*
 * Routes host calls by method name to an AudioRouteController and replies through PluginResult.
 * For start it resolves the device id to an input, builds a request and replies when the
 * controller reports. Pause and resume reply at once, and stop replies with the value the
 * controller passes back.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers the host's recorder calls: start, pause, resume and stop.
 */
public final class RecorderPlugin {
    public final StateNotifier notifier = new StateNotifier();
    public final AudioRouteController controller;

    public RecorderPlugin(Context context) {
        // The Bluetooth holder starts with no connector, and its Handler runs on the main Looper.
        ComponentHolder bluetooth = new ComponentHolder(new Handler(Looper.getMainLooper()), null, context);
        AudioRouteState routeState = new AudioRouteState((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        // The platform holder is (context, route state, Bluetooth holder), the order
        // SessionStopAction reads it in.
        this.controller = new AudioRouteController(new ComponentHolder(context, routeState, bluetooth), new RecorderFactory(), new StateOwner(this), new TaskScheduler());
    }

    public final void onMethodCall(PluginCall call, PluginResult result) {
        switch (call.method) {
            case "start": {
                // device is the id of an input device to prefer.
                Integer deviceId = (Integer) call.argument("device");
                AudioDeviceInfo device = null;
                // Scans every input; the last one whose id matches wins, and with no id or no
                // match the device stays null.
                for (AudioDeviceInfo input : ((AudioRouteState) this.controller.platform.second).audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)) {
                    if (deviceId != null && input.getId() == deviceId) {
                        device = input;
                    }
                }
                // useBluetooth is true only for a Boolean true argument, so a missing or null
                // value gives false.
                RecordRequest request = new RecordRequest((String) call.argument("path"), Boolean.TRUE.equals(call.argument("useBluetooth")), device);
                this.controller.start(request, error -> {
                    if (error == null) {
                        result.success(null);
                    } else {
                        result.error("start", error.getMessage(), null);
                    }
                });
                break;
            }
            case "pause":
                this.controller.pause();
                result.success(null);
                break;
            case "resume":
                this.controller.resume();
                result.success(null);
                break;
            case "stop":
                // stopJob is false here, and whatever value the controller passes to the callback
                // becomes the success reply.
                this.controller.stop(false, result::success);
                break;
            default:
                // Any other method name is answered as not implemented.
                result.notImplemented();
        }
    }
}
