package com.lorlalio.framework.core.exception;

/**
 * A rule of the business refused the call; its message goes back to the caller as an error
 * response.
 */
public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BusinessException(String message) {
        super(message);
    }

    public BusinessException(String message, Throwable cause) {
        super(message, cause);
    }

    public String getErrorMsg() {
        return getMessage();
    }
}
