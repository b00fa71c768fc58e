package com.qiyuesuo.sdk.v2.response;

import lombok.Data;

/** Stand-in (e-signature SaaS client library): the platform's answer, code 0 done. */
@Data
public class SdkResponse<T> {
    private int code;
    private String message;
    private T result;
}
