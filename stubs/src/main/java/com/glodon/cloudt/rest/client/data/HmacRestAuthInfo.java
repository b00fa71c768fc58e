package com.glodon.cloudt.rest.client.data;

import java.io.InputStream;

/** Stand-in for the GLD SDK's credentials: the licence file's content. */
public class HmacRestAuthInfo {

    private InputStream licStream;

    public void setLicStream(InputStream licStream) {
        this.licStream = licStream;
    }
}
