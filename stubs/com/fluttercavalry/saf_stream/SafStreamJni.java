// Stand-in for the plugin's native bridge, which can't be had here: it reads and writes files with
// java.io. A session id is a file path or a file: URI, whose stream the first read or write opens.
package com.fluttercavalry.saf_stream;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.HashMap;

public final class SafStreamJni {
    static final HashMap inputs = new HashMap();
    static final HashMap outputs = new HashMap();

    static File file(String session) {
        return session.startsWith("file:") ? new File(URI.create(session)) : new File(session);
    }

    static synchronized InputStream input(String session) throws IOException {
        InputStream in = (InputStream) inputs.get(session);
        if (in == null) {
            in = new FileInputStream(file(session));
            inputs.put(session, in);
        }
        return in;
    }

    static synchronized void close(HashMap streams, String session) throws IOException {
        Closeable stream = (Closeable) streams.remove(session);
        if (stream == null) {
            throw new IOException("No open stream for session " + session);
        }
        stream.close();
    }

    public static byte[] readChunk(String session, int bufferSize) throws IOException {
        return input(session).readNBytes(bufferSize);
    }

    public static long skipInput(String session, int count) throws IOException {
        return input(session).skip(count);
    }

    public static void closeInputStream(String session) throws IOException {
        close(inputs, session);
    }

    public static byte[] readFileBytes(String fileUri, long start, int count) throws IOException {
        try (InputStream in = new FileInputStream(file(fileUri))) {
            in.skipNBytes(start);
            return count < 0 ? in.readAllBytes() : in.readNBytes(count);
        }
    }

    public static synchronized void writeChunk(String session, byte[] data) throws IOException {
        OutputStream out = (OutputStream) outputs.get(session);
        if (out == null) {
            out = new FileOutputStream(file(session));
            outputs.put(session, out);
        }
        out.write(data);
    }

    public static void closeOutputStream(String session) throws IOException {
        close(outputs, session);
    }
}
