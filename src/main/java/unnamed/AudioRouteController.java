/*
 * Starts, stops, pauses and resumes one recording session at a time, and can route recording input
 * to a Bluetooth device. start builds the session from the factory and stores it in activeSession.
 * It then snapshots stream volumes, audio mode and speakerphone state into the shared
 * AudioRouteState. Next it either completes the callback adapter at once, or sets up a
 * ScoConnector guarded by a 2500 ms timeout runner. stop clears activeSession and stops the
 * recorder through stopSession. Every state change goes through setState, which posts the new
 * state to the plugin's notifier on the main thread.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AudioRouteController {
    public final ComponentHolder platform;
    public final RecorderFactory sessionFactory;
    public final StateOwner stateHolder;
    public final TaskScheduler scheduler;
    /**
     * Set by start and cleared by stop; while it is null, pause and resume do nothing and stop
     * reports null to its callback.
     */
    public RecordingSession activeSession;

    public AudioRouteController(ComponentHolder platform, RecorderFactory sessionFactory, StateOwner stateHolder, TaskScheduler scheduler) {
        this.platform = platform;
        this.sessionFactory = sessionFactory;
        this.stateHolder = stateHolder;
        this.scheduler = scheduler;
    }

    /**
     * The mask resets arguments to defaults: bit 2 forces stopJob to false and bit 4 forces error
     * to null. For example, stop passes mask 4, so skipTailSound goes through unchanged and the
     * error is always null. The recorder receives a SessionStopAction carrying the controller,
     * session, callback and error.
     */
    public static void stopSession(AudioRouteController controller, RecordingSession session, boolean stopJob, Throwable error, CompletionCallback callback, int mask) {
        if ((mask & 2) != 0) stopJob = false;
        if ((mask & 4) != 0) error = null;
        // Calling getClass() on a null controller throws NullPointerException before the recorder
        // is touched.
        controller.getClass();
        session.recorder.stop(stopJob, new SessionStopAction(controller, session, callback, error));
    }

    public final void start(RecordRequest request, StartCallback callback) {
        // The session is stored before any routing work, so stop() can find it while Bluetooth
        // routing is still pending.
        RecordingSession session = new RecordingSession(this.sessionFactory.create(request), request);
        this.activeSession = session;
        SessionCallback wrapper = new SessionCallback(this, session, callback, 1);
        ComponentHolder p = this.platform;
        AudioRouteState audioRouteStateManager = (AudioRouteState) p.second;
        AudioManager audioManager = audioRouteStateManager.audioManager;
        HashMap hashMap = audioRouteStateManager.savedVolumes;
        // Cleared first so the map holds only this snapshot's volumes, never entries left from an
        // earlier start.
        hashMap.clear();
        // Reads exactly the first seven entries of AudioRouteState.STREAMS; a shorter array would
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 7; i = i + 1) {
            int stream = AudioRouteState.STREAMS[i].intValue();
            hashMap.put(stream, audioManager.getStreamVolume(stream));
        }
        audioRouteStateManager.savedMode = audioManager.getMode();
        audioRouteStateManager.savedSpeakerphone = audioManager.isSpeakerphoneOn();

        ComponentHolder bluetoothManager = (ComponentHolder) p.third;
        CallbackAdapter callbackAdapter = new CallbackAdapter(0, wrapper);
        Handler handler = (Handler) bluetoothManager.first;
        // Without Bluetooth the adapter completes immediately; no receiver, device callback or
        // timeout is registered.
        if (!request.useBluetooth) {
            callbackAdapter.complete();
            return;
        }
        AudioDeviceInfo selectedDevice = request.preferredDevice;
        // A preferred device that is not Bluetooth resets the Bluetooth route and completes
        // without starting SCO.
        if (selectedDevice != null && !DeviceTypes.isBluetooth(selectedDevice.getType())) {
            bluetoothManager.resetRoute();
            callbackAdapter.complete();
            return;
        }
        // A connector already stored in bluetoothManager.second means a routing attempt exists, so
        // no second receiver or timeout is set up.
        if (bluetoothManager.second != null) {
            callbackAdapter.complete();
            return;
        }
        TimeoutRunner timeoutRunner = new TimeoutRunner(bluetoothManager, callbackAdapter);
        // The runner's task is posted on the same handler with a 2500 ms delay; on the paths that
        // call fire() below, completion happens without waiting for it.
        handler.postDelayed(timeoutRunner.task, 2500L);
        ScoConnector scoConnector = new ScoConnector((Context) bluetoothManager.third, handler);
        // Stored before registration, so a later start sees it through the check above.
        bluetoothManager.second = scoConnector;
        // Passing the handler makes broadcasts arrive on that handler's thread, the same thread as
        // the timeout and device callback.
        scoConnector.context.registerReceiver(scoConnector, scoConnector.filter, null, scoConnector.handler);
        scoConnector.receiverRegistered = true;
        scoConnector.timeout = timeoutRunner;
        DeviceCallback deviceCallback = new DeviceCallback(2, scoConnector);
        scoConnector.deviceCallback = deviceCallback;
        AudioManager scoAudioManager = scoConnector.audioManager;
        scoAudioManager.registerAudioDeviceCallback(deviceCallback, scoConnector.handler);
        AudioDeviceInfo[] inputDevices = scoAudioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        inputDevices.getClass();
        List mutableInputDevices = new ArrayList();
        for (AudioDeviceInfo device : Arrays.asList(inputDevices)) {
            // Keeps only source devices, excluding telephony, remote submix and echo reference
            // inputs.
            if (device.isSource() && device.getType() != AudioDeviceInfo.TYPE_TELEPHONY && device.getType() != AudioDeviceInfo.TYPE_REMOTE_SUBMIX && device.getType() != AudioDeviceInfo.TYPE_ECHO_REFERENCE) {
                mutableInputDevices.add(device);
            }
        }
        scoConnector.inputDevices.addAll(mutableInputDevices);
        boolean noUsableInput = scoConnector.inputDevices.isEmpty();
        // With no usable input, the connector is marked settled and the runner fires at once
        // instead of after 2500 ms.
        if (noUsableInput) {
            scoConnector.settled = true;
            timeoutRunner.fire();
            return;
        }
        boolean hasBluetoothInput = false;
        // Stops at the first Bluetooth-type input; one is enough to attempt SCO routing.
        Iterator candidateIterator = scoConnector.inputDevices.iterator();
        while (true) {
            if (!candidateIterator.hasNext()) {
                break;
            }
            AudioDeviceInfo candidate = (AudioDeviceInfo) candidateIterator.next();
            if (DeviceTypes.isBluetooth(candidate.getType())) {
                hasBluetoothInput = true;
                break;
            }
        }
        if (!hasBluetoothInput) {
            scoConnector.settled = true;
            timeoutRunner.fire();
            return;
        }
        boolean isOffCallAvailable = scoAudioManager.isBluetoothScoAvailableOffCall();
        if (isOffCallAvailable) {
            if (!scoAudioManager.isBluetoothScoAvailableOffCall()) {
                scoConnector.settled = true;
                timeoutRunner.fire();
                return;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                List availableCommunicationDevices = scoAudioManager.getAvailableCommunicationDevices();
                availableCommunicationDevices.getClass();
                AudioDeviceInfo selectedScoDevice = null;
                Iterator searchByType = availableCommunicationDevices.iterator();
                while (true) {
                    if (!searchByType.hasNext()) {
                        break;
                    }
                    Object item = searchByType.next();
                    if (((AudioDeviceInfo) item).getType() == AudioDeviceInfo.TYPE_BLE_HEADSET) {
                        selectedScoDevice = (AudioDeviceInfo) item;
                        break;
                    }
                }
                if (selectedScoDevice == null) {
                    Iterator searchByCommunicationType = availableCommunicationDevices.iterator();
                    while (true) {
                        if (!searchByCommunicationType.hasNext()) {
                            selectedScoDevice = null;
                            break;
                        }
                        Object item2 = searchByCommunicationType.next();
                        if (((AudioDeviceInfo) item2).getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                            selectedScoDevice = (AudioDeviceInfo) item2;
                            break;
                        }
                    }
                }
                // When neither type is offered, routing settles without selecting a device.
                if (selectedScoDevice == null) {
                    scoConnector.settled = true;
                    timeoutRunner.fire();
                    return;
                }
                ApiHelpers.setCommunicationDevice(scoAudioManager, selectedScoDevice);
                scoConnector.settled = true;
                timeoutRunner.fire();
                return;
            } else if (scoAudioManager.isBluetoothScoOn()) {
                scoConnector.settled = true;
                timeoutRunner.fire();
                return;
            } else {
                // This is the only path that returns without firing the runner; it stays posted
                // with its 2500 ms delay.
                scoAudioManager.startBluetoothSco();
                return;
            }
        }
        // Reached when SCO is not available off call; routing settles with no Bluetooth route.
        scoConnector.settled = true;
        timeoutRunner.fire();
    }

    /**
     * activeSession is cleared before stopping, so a repeated stop call reports null instead of
     * stopping the same recorder twice.
     */
    public final void stop(boolean skipTailSound, StopCallback callback) {
        RecordingSession session = this.activeSession;
        if (session == null) {
            callback.onStopped(null);
            return;
        }
        this.activeSession = null;
        // The session still counts as recording in any state other than STOP, including PAUSE;
        // StopResultCallback receives this flag.
        boolean recording = session.state != RecordState.STOP;
        stopSession(this, session, skipTailSound, null, new StopResultCallback(callback, recording, session), 4);
    }

    public final void setState(RecordingSession session, RecordState state) {
        // An unchanged session state returns early. The notifier is also compared separately, so a
        // notification is posted only when its last value differs.
        if (session.state != state) {
            session.state = state;
            StateOwner holder = this.stateHolder;
            StateNotifier notifier = ((RecorderPlugin) holder.plugin).notifier;
            notifier.getClass();
            boolean sameValue = notifier.value == state;
            if (!sameValue) {
                notifier.value = state;
                MainThread.post(new PendingNotification(notifier, state, 6));
            }
        }
    }

    public final void pause() {
        RecordingSession session = this.activeSession;
        // Only a recording session pauses.
        if (session != null && session.state == RecordState.RECORD) {
            // The recorder is paused before the state changes, so listeners see PAUSE only after
            // the pause call has returned.
            session.recorder.pause();
            setState(session, RecordState.PAUSE);
        }
    }

    public final void resume() {
        RecordingSession session = this.activeSession;
        if (session != null) {
            boolean resumable = session.state == RecordState.PAUSE;
            if (resumable) {
                // If tryResume returns false, the state stays PAUSE and no resumed event is sent.
                boolean resumed = session.recorder.tryResume();
                if (resumed) {
                    SessionEvents.resumed(session.request);
                    setState(session, RecordState.RECORD);
                }
            }
        }
    }
}
