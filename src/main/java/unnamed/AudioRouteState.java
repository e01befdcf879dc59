/*
 * Holds and puts back an AudioManager route: a map from stream type to volume, a mode and a
 * speakerphone flag, all applied to the same AudioManager by restore.
 */
package unnamed;

import android.media.AudioManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The audio route saved before recording: the volume of seven streams, the mode and the
 * speakerphone flag.
 */
public final class AudioRouteState {
    public static final Integer[] STREAMS = {
        AudioManager.STREAM_VOICE_CALL, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_RING, AudioManager.STREAM_MUSIC,
        AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_DTMF
    };
    public final AudioManager audioManager;
    public final HashMap savedVolumes = new HashMap();
    public int savedMode;
    public boolean savedSpeakerphone;

    public AudioRouteState(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public final void restore() {
        // An empty map sets no volumes, but the mode and the speakerphone flag are still written
        // back.
        Iterator it = this.savedVolumes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Flags 0 asks for no volume UI and no sound while each stream is set back.
            this.audioManager.setStreamVolume((Integer) entry.getKey(), (Integer) entry.getValue(), 0);
        }
        this.audioManager.setMode(this.savedMode);
        this.audioManager.setSpeakerphoneOn(this.savedSpeakerphone);
    }
}
