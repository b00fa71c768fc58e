package com.lorlalio.framework.core.response;

import java.io.Serializable;

/**
 * The answer of every service call: code 0 is success, any other code an error; msg is the text
 * shown to the caller, data the result.
 */
public class CommonResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int SUCCESS_CODE = 0;
    public static final int ERROR_CODE = 1;

    private int code = SUCCESS_CODE;
    private String msg;
    private T data;
    /** What lay behind an error (an outside service's own message); set only by those who know it. */
    @com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
    private String cause;

    public CommonResponse() {
    }

    public CommonResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> CommonResponse<T> success() {
        return new CommonResponse<>(SUCCESS_CODE, "操作成功", null);
    }

    public static <T> CommonResponse<T> success(String msg) {
        return new CommonResponse<>(SUCCESS_CODE, msg, null);
    }

    public static <T> CommonResponse<T> success(T data) {
        return new CommonResponse<>(SUCCESS_CODE, "操作成功", data);
    }

    public static <T> CommonResponse<T> success(String msg, T data) {
        return new CommonResponse<>(SUCCESS_CODE, msg, data);
    }

    public static <T> CommonResponse<T> error(String msg) {
        return new CommonResponse<>(ERROR_CODE, msg, null);
    }

    public static <T> CommonResponse<T> error(String msg, T data) {
        return new CommonResponse<>(ERROR_CODE, msg, data);
    }

    /** An error with a code of the caller's own (any code but 0). */
    public static <T> CommonResponse<T> error(int code, String msg) {
        return new CommonResponse<>(code, msg, null);
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }
}
