package unnamed;

import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

/**
 * Holds three components. The platform holder keeps (Context, AudioRouteState, Bluetooth holder);
 * the Bluetooth holder keeps (main Handler, ScoConnector or null, Context).
 */
public final class ComponentHolder {
    public Object first;
    public Object second;
    public Object third;

    public ComponentHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * On the Bluetooth holder: undoes everything the ScoConnector set up and forgets it.
     */
    public final void resetRoute() {
        // Null when no connector is set up, which makes a second reset do nothing.
        ScoConnector connector = (ScoConnector) this.second;
        if (connector == null) {
            return;
        }
        // Cleared before the teardown, so a nested call finds nothing to undo.
        this.second = null;
        // Unregistering a receiver that is not registered throws, hence the flag.
        if (connector.receiverRegistered) {
            connector.context.unregisterReceiver(connector);
            connector.receiverRegistered = false;
        }
        AudioManager audioManager = connector.audioManager;
        audioManager.unregisterAudioDeviceCallback(connector.deviceCallback);
        ((Handler) this.first).removeCallbacks(connector.timeout.task);
        // clearCommunicationDevice exists from SDK 31 on; older versions stop SCO instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.clearCommunicationDevice();
        } else {
            audioManager.stopBluetoothSco();
        }
    }
}
