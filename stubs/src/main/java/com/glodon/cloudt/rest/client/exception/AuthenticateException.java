package com.glodon.cloudt.rest.client.exception;

/** Stand-in for the GLD SDK's exception of the same name. */
public class AuthenticateException extends Exception {

    public AuthenticateException(String message) {
        super(message);
    }
}
