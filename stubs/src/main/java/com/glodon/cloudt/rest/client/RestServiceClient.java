package com.glodon.cloudt.rest.client;

import com.glodon.cloudt.rest.client.data.HmacRestAuthInfo;
import com.glodon.cloudt.rest.client.data.RestResponseInfo;
import com.glodon.cloudt.rest.client.exception.AuthenticateException;
import com.glodon.cloudt.rest.client.exception.InvalidUriException;
import com.glodon.cloudt.rest.client.exception.NoAuthenticateException;

/**
 * Stand-in for the GLD (material tracking platform) REST client SDK, which Maven Central does not
 * serve: its sign-in is not rebuilt, so no client is ever authenticated (see HmacRestServiceClient).
 */
public interface RestServiceClient {

    void authenticate(HmacRestAuthInfo authInfo) throws AuthenticateException;

    String getRestRootAddress() throws NoAuthenticateException;

    RestResponseInfo post(String url, String body) throws InvalidUriException, NoAuthenticateException;
}
