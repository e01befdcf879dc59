package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

/**
 * Settles the connector and fires its timeout runner when a Bluetooth input is added while SCO is
 * on. The devices reported at registration come while it is still off, so they settle nothing.
 */
public final class DeviceCallback extends AudioDeviceCallback {
    public final int kind;
    public final ScoConnector connector;

    public DeviceCallback(int kind, ScoConnector connector) {
        this.kind = kind;
        this.connector = connector;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        if (!this.connector.audioManager.isBluetoothScoOn()) {
            return;
        }
        for (AudioDeviceInfo device : addedDevices) {
            // Only an input counts; an added Bluetooth output alone does not settle the connector.
            if (device.isSource() && DeviceTypes.isBluetooth(device.getType())) {
                this.connector.settled = true;
                this.connector.timeout.fire();
                // Stops at the first match, so the timeout runner fires at most once per call.
                return;
            }
        }
    }
}
