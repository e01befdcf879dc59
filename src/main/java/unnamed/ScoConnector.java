/*
 * Receives SCO audio state broadcasts and, once the state is connected, marks itself settled and
 * fires its timeout runner. DeviceCallback settles it the same way, and the Bluetooth holder's
 * resetRoute undoes the receiver, the device callback and the timeout.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Waits for Bluetooth SCO audio to connect, then settles and fires the timeout runner.
 */
public final class ScoConnector extends BroadcastReceiver {
    public final Context context;
    public final Handler handler;
    public final AudioManager audioManager;
    /**
     * Only SCO audio state updates match this filter.
     */
    public final IntentFilter filter = new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
    public final ArrayList inputDevices = new ArrayList();
    /**
     * Tracks registration so resetRoute unregisters the receiver only once.
     */
    public boolean receiverRegistered;
    public boolean settled;
    public TimeoutRunner timeout;
    public DeviceCallback deviceCallback;

    public ScoConnector(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1 and is ignored, like the connecting and disconnected states.
        if (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1) == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
            this.settled = true;
            // timeout must be set before a connected broadcast arrives.
            this.timeout.fire();
        }
    }
}
