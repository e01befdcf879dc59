package unnamed;

import android.media.AudioDeviceInfo;

/**
 * What to record: the output file, whether to route input over Bluetooth, and an input device to
 * prefer, or null.
 */
public final class RecordRequest {
    public final String path;
    public final boolean useBluetooth;
    /**
     * Null leaves the choice of input to the platform.
     */
    public final AudioDeviceInfo preferredDevice;

    public RecordRequest(String path, boolean useBluetooth, AudioDeviceInfo preferredDevice) {
        this.path = path;
        this.useBluetooth = useBluetooth;
        this.preferredDevice = preferredDevice;
    }
}
