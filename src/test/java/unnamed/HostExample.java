/*
 * Plays the host for RecorderPlugin and SafStreamPlugin under Robolectric. call packs name, value
 * pairs into an argument map and hands the plugin a result that records the reply; send also idles
 * the main Looper until a reply comes and prints it. run copies the file named by example.file
 * (README.md by default) into target/example-copy in 1000-byte writeChunk calls, reads parts back
 * and checks them, then drives the recorder through start, pause, resume and stop while printing
 * each state.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the engine's part: loads both plugins, sends them method calls and prints every reply and
 * state. Run: mvn -B test -Dtest=HostExample -Dexample.file=PATH
 */
@RunWith(RobolectricTestRunner.class)
public final class HostExample {
    /**
     * Sends a call with arguments given as name, value pairs; the reply fills [kind, value].
     */
    public static Object[] call(Object plugin, String method, Object... pairs) {
        // Pairs alternate name and value, so an odd count makes the last name read past the end
        // and throw ArrayIndexOutOfBoundsException.
        HashMap arguments = new HashMap();
        for (int i = 0; i < pairs.length; i += 2) {
            arguments.put(pairs[i], pairs[i + 1]);
        }
        Object[] reply = new Object[2];
        // Each callback writes reply[1] first and reply[0] last, and send polls reply[0] as its
        // signal; notImplemented leaves the value null.
        PluginResult result = new PluginResult() {
            public void success(Object value) {
                reply[1] = value;
                reply[0] = "success";
            }

            public void error(String code, String message, Object details) {
                reply[1] = message;
                reply[0] = "error " + code;
            }

            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        };
        // Any plugin that is not a RecorderPlugin is cast to SafStreamPlugin, so any other type
        // throws ClassCastException.
        if (plugin instanceof RecorderPlugin) {
            ((RecorderPlugin) plugin).onMethodCall(new PluginCall(method, arguments), result);
        } else {
            ((SafStreamPlugin) plugin).onMethodCall(new PluginCall(method, arguments), result);
        }
        // The reply may still be empty here when the plugin answers later through the main Looper.
        return reply;
    }

    /**
     * Sends a call, idles the main Looper until its reply comes and prints it.
     */
    public static Object[] send(Object plugin, String method, Object... pairs) throws InterruptedException {
        Object[] reply = call(plugin, method, pairs);
        // Sleeps 1 ms and then runs every queued main-Looper task, repeating until a kind arrives;
        // a call that never replies keeps this loop running.
        do {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idle();
        } while (reply[0] == null);
        // Byte arrays are printed as their length so that file contents do not flood the output.
        Object value = reply[1] instanceof byte[] ? ((byte[]) reply[1]).length + " bytes" : reply[1];
        System.out.println(method + " -> " + reply[0] + (value != null ? ": " + value : ""));
        return reply;
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecorderPlugin recorder = new RecorderPlugin(context);
        SafStreamPlugin streams = new SafStreamPlugin(context);
        // The listener gets an ordinal and a state, and only the state is printed.
        recorder.notifier.listener = (ordinal, state) -> System.out.println("state " + state);
        byte[] bytes = Files.readAllBytes(new File(System.getProperty("example.file", "README.md")).toPath());
        new File("target").mkdirs();
        String copy = new File("target/example-copy").getAbsolutePath();
        // Trace: a 2500-byte file goes as bytes 0–999, 1000–1999 and 2000–2499, with Math.min
        // cutting the last chunk short.
        for (int start = 0; start < bytes.length; start += 1000) {
            send(streams, "writeChunk", "session", copy, "data", Arrays.copyOfRange(bytes, start, Math.min(bytes.length, start + 1000)));
        }
        send(streams, "closeOutputStream", "session", copy);
        // Reads bytes 0–9, skips 5, then reads the rest from byte 15; the check compares both
        // against the file.
        byte[] first = (byte[]) send(streams, "readChunk", "session", copy, "bufferSize", 10)[1];
        send(streams, "skipInput", "session", copy, "count", 5);
        byte[] rest = (byte[]) send(streams, "readChunk", "session", copy)[1];
        send(streams, "closeInputStream", "session", copy);
        // Arrays.equals with ranges is true only when both ranges have the same length, so the
        // second check also needs rest to hold every byte from 15 to the end.
        System.out.println("read back matches the file: " + Arrays.equals(bytes, 0, 10, first, 0, 10) + " " + Arrays.equals(bytes, 15, bytes.length, rest, 0, rest.length));
        // A window from byte 2 with count 8 covers bytes 2–9.
        byte[] window = (byte[]) send(streams, "readFileBytes", "fileUri", "file:" + copy, "start", 2, "count", 8)[1];
        System.out.println("window matches the file: " + Arrays.equals(bytes, 2, 10, window, 0, 8));
        // Sent with no session, so the printed line shows the plugin's error reply.
        send(streams, "readChunk");
        send(recorder, "start", "path", new File("target/example.m4a").getAbsolutePath(), "useBluetooth", false);
        send(recorder, "pause");
        send(recorder, "resume");
        send(recorder, "stop");
    }
}
