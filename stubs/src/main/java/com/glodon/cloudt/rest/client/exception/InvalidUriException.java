package com.glodon.cloudt.rest.client.exception;

/** Stand-in for the GLD SDK's exception of the same name. */
public class InvalidUriException extends Exception {

    public InvalidUriException(String message) {
        super(message);
    }
}
