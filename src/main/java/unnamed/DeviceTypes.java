/*
 * Tells whether an AudioDeviceInfo type is one of five Bluetooth types, SCO, A2DP or LE.
 */
package unnamed;

import android.media.AudioDeviceInfo;

/**
 * Audio device type checks.
 */
public final class DeviceTypes {
    public static boolean isBluetooth(int type) {
        return type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
            || type == AudioDeviceInfo.TYPE_BLE_HEADSET || type == AudioDeviceInfo.TYPE_BLE_SPEAKER
            || type == AudioDeviceInfo.TYPE_BLE_BROADCAST;
    }
}
