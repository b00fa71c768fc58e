package com.lorlalio.business.yonyou.base.exception;

/**
 * A failed call of the finance platform's open API.
 */
public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BusinessException(String message) {
        super(message);
    }
}
