/*
 * Tests SafStreamPlugin method calls against the file-backed SafStreamJni on temporary files:
 * chunked writes, chunked reads and skips on one session, closing twice, reading a window or a
 * whole file, and the error and notImplemented replies for bad or unknown calls.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static unnamed.HostExample.send;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class SafStreamPluginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    final SafStreamPlugin plugin = new SafStreamPlugin(RuntimeEnvironment.getApplication());

    /**
     * Decodes a byte-array reply value with the platform default charset.
     */
    String text(Object[] reply) {
        return new String((byte[]) reply[1]);
    }

    @Test
    public void writesThenReadsBackInChunks() throws Exception {
        String path = this.folder.newFile().getPath();
        send(this.plugin, "writeChunk", "session", path, "data", "hello ".getBytes());
        send(this.plugin, "writeChunk", "session", path, "data", "world".getBytes());
        assertEquals("success", send(this.plugin, "closeOutputStream", "session", path)[0]);
        // The file holds "hello world": reading 3 gives "hel", skipping 2 passes "lo", the next
        // read gives " world", and a read at the end gives an empty array.
        assertEquals("hel", text(send(this.plugin, "readChunk", "session", path, "bufferSize", 3)));
        // The skipped count comes back as a Long.
        assertEquals(2L, send(this.plugin, "skipInput", "session", path, "count", 2)[1]);
        assertEquals(" world", text(send(this.plugin, "readChunk", "session", path)));
        assertEquals("", text(send(this.plugin, "readChunk", "session", path)));
        assertEquals("success", send(this.plugin, "closeInputStream", "session", path)[0]);
        // The stream was already closed, so a second close replies with an error whose code is the
        // method name.
        assertEquals("error closeInputStream", send(this.plugin, "closeInputStream", "session", path)[0]);
        // Start 6 and count 5 pick "world"; with no start or count, the whole file comes back, and
        // a plain path works as well as a file: URI.
        assertEquals("world", text(send(this.plugin, "readFileBytes", "fileUri", "file:" + path, "start", 6, "count", 5)));
        assertEquals("hello world", text(send(this.plugin, "readFileBytes", "fileUri", path)));
    }

    @Test
    public void badCallsGetTheirOperationsErrors() throws Exception {
        // With no session, the reply carries the JVM's NullPointerException message under the
        // method's error code.
        assertArrayEquals(new Object[] {"error skipInput", "Cannot invoke \"Object.getClass()\" because \"sessionId\" is null"}, send(this.plugin, "skipInput", "count", 1));
        String path = this.folder.newFile().getPath();
        // data is a String rather than a byte array here, which the test expects to fail.
        assertEquals("error writeChunk", send(this.plugin, "writeChunk", "session", path, "data", "text")[0]);
        // An unknown method replies notImplemented.
        assertEquals("notImplemented", send(this.plugin, "openStream")[0]);
    }
}
