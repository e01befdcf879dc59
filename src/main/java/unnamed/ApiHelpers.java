package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Calls of SDK 31 and later, kept apart from code that runs on older versions.
 */
public final class ApiHelpers {
    /**
     * Call only on SDK 31 or later; false means the platform refused the device.
     */
    public static boolean setCommunicationDevice(AudioManager audioManager, AudioDeviceInfo device) {
        return audioManager.setCommunicationDevice(device);
    }
}
