package com.glodon.cloudt.rest.client.data;

/** Stand-in for the GLD SDK's answer to a call. */
public class RestResponseInfo {

    private boolean success;
    private int errorCode;
    private String errorMessage;
    private String stringContent;

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getStringContent() {
        return stringContent;
    }
}
