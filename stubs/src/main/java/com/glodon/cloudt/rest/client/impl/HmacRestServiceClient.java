package com.glodon.cloudt.rest.client.impl;

import com.glodon.cloudt.rest.client.RestServiceClient;
import com.glodon.cloudt.rest.client.data.HmacRestAuthInfo;
import com.glodon.cloudt.rest.client.data.RestResponseInfo;
import com.glodon.cloudt.rest.client.exception.AuthenticateException;
import com.glodon.cloudt.rest.client.exception.NoAuthenticateException;

/**
 * Stand-in for the GLD SDK's HMAC client: the platform's sign-in is not rebuilt, so authenticate
 * always refuses and nothing is sent.
 */
public class HmacRestServiceClient implements RestServiceClient {

    private static final HmacRestServiceClient INSTANCE = new HmacRestServiceClient();

    public static RestServiceClient getInstance() {
        return INSTANCE;
    }

    @Override
    public void authenticate(HmacRestAuthInfo authInfo) throws AuthenticateException {
        throw new AuthenticateException("GLD sign-in is not available in this program");
    }

    @Override
    public String getRestRootAddress() throws NoAuthenticateException {
        throw new NoAuthenticateException("not authenticated");
    }

    @Override
    public RestResponseInfo post(String url, String body) throws NoAuthenticateException {
        throw new NoAuthenticateException("not authenticated");
    }
}
