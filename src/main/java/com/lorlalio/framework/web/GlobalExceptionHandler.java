/*
 * Catches a BusinessException thrown from any controller handler and answers with
 * CommonResponse.error carrying its message, so the caller gets the refusal text instead of an
 * error page.
 */
package com.lorlalio.framework.web;

import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Turns a refused business rule into an error response with its message.
 */
@RestControllerAdvice
public class GlobalExceptionHandler {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @ExceptionHandler(BusinessException.class)
    public CommonResponse<String> handleBusinessException(BusinessException e) {
        // Logged at warn level with the message alone; the stack trace is not written.
        logger.warn("business rule refused the call: {}", e.getMessage());
        return CommonResponse.error(e.getMessage());
    }
}
