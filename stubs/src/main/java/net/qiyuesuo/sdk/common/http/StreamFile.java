package net.qiyuesuo.sdk.common.http;

import java.io.InputStream;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a file to upload, as a stream.
 */
public class StreamFile {

    private final InputStream inputStream;

    public StreamFile(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public InputStream getInputStream() {
        return inputStream;
    }
}
