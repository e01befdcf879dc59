/*
 * Tests RecorderPlugin against Robolectric's ShadowAudioManager. One test checks the sequence of
 * state notifications and that stop restores the music volume, audio mode and speakerphone that
 * held before start. Another checks that an SCO input becomes the communication device and that
 * starting with a different chosen input clears it. The last forces SDK 30, where start replies
 * only after SCO connects or 2500 ms pass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.HostExample.call;
import static unnamed.HostExample.send;

import android.app.Application;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public final class RecorderPluginTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own plugin and device.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final AudioManager audio = this.app.getSystemService(AudioManager.class);
    final ShadowAudioManager shadow = shadowOf(this.audio);
    final RecorderPlugin plugin = new RecorderPlugin(this.app);
    final AudioDeviceInfo sco = input(AudioDeviceInfo.TYPE_BLUETOOTH_SCO);

    static AudioDeviceInfo input(int type) {
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        // Sets the device's port role to 1, which Android's AudioPort defines as a source, so the
        // built device reports itself as an input.
        ReflectionHelpers.setField(ReflectionHelpers.getField(device, "mPort"), "mRole", 1);
        return device;
    }

    void useBluetoothInputs(List inputs) {
        this.shadow.setInputDevices(inputs);
        // Along with the inputs, the shadow reports SCO as usable off call.
        this.shadow.setIsBluetoothScoAvailableOffCall(true);
    }

    @Test
    public void recordsPausesResumesAndStopsWithTheRouteRestored() throws Exception {
        ArrayList states = new ArrayList();
        this.plugin.notifier.listener = (ordinal, state) -> states.add(ordinal + " " + state);
        // Volume 5 and speakerphone on are set before start; the changes made while recording are
        // expected to be undone by stop.
        this.audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        this.audio.setSpeakerphoneOn(true);
        assertEquals("success", send(this.plugin, "start", "path", "a.m4a", "useBluetooth", false)[0]);
        this.audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        this.audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        this.audio.setSpeakerphoneOn(false);
        send(this.plugin, "pause");
        send(this.plugin, "resume");
        // A second resume while already recording adds no state, as the expected list shows.
        send(this.plugin, "resume");
        assertEquals("a.m4a", send(this.plugin, "stop")[1]);
        // A second stop succeeds with a null value instead of a path.
        assertNull(send(this.plugin, "stop")[1]);
        // Each entry is the ordinal then the state name: RECORD is 1, PAUSE 0 and STOP 2.
        assertEquals(Arrays.asList("1 RECORD", "0 PAUSE", "1 RECORD", "2 STOP"), states);
        assertEquals(5, this.audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(AudioManager.MODE_NORMAL, this.audio.getMode());
        assertTrue(this.audio.isSpeakerphoneOn());
    }

    @Test
    public void scoInputBecomesTheCommunicationDeviceUntilAPreferredWiredInputResetsIt() throws Exception {
        useBluetoothInputs(Arrays.asList(this.sco));
        this.shadow.setAvailableCommunicationDevices(Arrays.asList(this.sco));
        // Uses call without idling, so the reply is expected at once on this SDK.
        assertEquals("success", call(this.plugin, "start", "path", "a.m4a", "useBluetooth", true)[0]);
        assertSame(this.sco, this.audio.getCommunicationDevice());
        // Only a built-in mic is now an input; starting with device 0 is expected to clear the
        // communication device and the holder's second field.
        this.shadow.setInputDevices(Arrays.asList(input(AudioDeviceInfo.TYPE_BUILTIN_MIC)));
        assertEquals("success", call(this.plugin, "start", "path", "b.m4a", "useBluetooth", true, "device", 0)[0]);
        assertNull(this.audio.getCommunicationDevice());
        assertNull(((ComponentHolder) this.plugin.controller.platform.third).second);
    }

    @Test
    public void belowSdk31StartWaitsForScoOrTheTimeout() throws Exception {
        useBluetoothInputs(Arrays.asList(this.sco));
        // SDK_INT is forced to 30 for this test and set to 35 in finally, whether or not an
        // assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            Object[] reply = call(this.plugin, "start", "path", "a.m4a", "useBluetooth", true);
            // After 2499 ms there is no reply; 1 ms more reaches 2500 ms, and the timeout
            // completes the start with success.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
            assertNull(reply[0]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals("success", reply[0]);
            send(this.plugin, "stop");
            reply = call(this.plugin, "start", "path", "b.m4a", "useBluetooth", true);
            assertNull(reply[0]);
            // A broadcast reporting SCO connected ends the wait before the timeout, once the
            // Looper delivers it.
            this.app.sendBroadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED).putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("success", reply[0]);
            send(this.plugin, "stop");
            reply = call(this.plugin, "start", "path", "c.m4a", "useBluetooth", true);
            // Here the reply is expected as soon as the SCO input is added back with notification,
            // with no Looper idling.
            this.audio.setBluetoothScoOn(true);
            this.shadow.removeInputDevice(this.sco, false);
            this.shadow.addInputDevice(this.sco, true);
            assertEquals("success", reply[0]);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
