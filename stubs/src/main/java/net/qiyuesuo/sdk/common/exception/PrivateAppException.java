package net.qiyuesuo.sdk.common.exception;

/**
 * Stand-in (e-signature SDK, not on Maven Central): the platform refused a request.
 */
public class PrivateAppException extends Exception {

    private static final long serialVersionUID = 1L;

    public PrivateAppException(String message) {
        super(message);
    }
}
