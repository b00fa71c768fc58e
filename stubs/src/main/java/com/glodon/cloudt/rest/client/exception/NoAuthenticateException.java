package com.glodon.cloudt.rest.client.exception;

/** Stand-in for the GLD SDK's exception of the same name. */
public class NoAuthenticateException extends Exception {

    public NoAuthenticateException(String message) {
        super(message);
    }
}
