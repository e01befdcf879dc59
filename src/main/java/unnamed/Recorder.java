/*
 * Wraps one MediaRecorder for a request: start builds and starts it, pause and tryResume act on
 * it, and stop ends and releases it and then runs the callback.
 */
package unnamed;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records the microphone into the request's file with MediaRecorder.
 */
public final class Recorder {
    public final RecordRequest request;
    public MediaRecorder mediaRecorder;

    public Recorder(RecordRequest request) {
        this.request = request;
    }

    public final void start() throws IOException {
        // MediaRecorder needs the source, format, encoder and file set in this order before
        // prepare.
        MediaRecorder recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(this.request.path);
        recorder.setPreferredDevice(this.request.preferredDevice);
        recorder.prepare();
        recorder.start();
        // The field is set only after start succeeds, so a failed start leaves it null and a later
        // stop skips the recorder.
        this.mediaRecorder = recorder;
    }

    public final void pause() {
        // Needs a successful start, since before it the field is null.
        this.mediaRecorder.pause();
    }

    public final boolean tryResume() {
        try {
            this.mediaRecorder.resume();
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * MediaRecorder writes no tail after stop, so stopJob changes nothing here.
     */
    public final void stop(boolean stopJob, Runnable onStopped) {
        // Null when never started or already stopped, and onStopped runs either way.
        if (this.mediaRecorder != null) {
            this.mediaRecorder.stop();
            this.mediaRecorder.release();
            this.mediaRecorder = null;
        }
        onStopped.run();
    }
}
