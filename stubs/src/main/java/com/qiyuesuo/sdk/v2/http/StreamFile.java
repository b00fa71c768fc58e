package com.qiyuesuo.sdk.v2.http;

import java.io.InputStream;

/** Stand-in (e-signature SaaS client library): a file sent with a request. */
public class StreamFile {

    private final InputStream inputStream;

    public StreamFile(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public InputStream getInputStream() {
        return inputStream;
    }
}
