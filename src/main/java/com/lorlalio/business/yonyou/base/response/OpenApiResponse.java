package com.lorlalio.business.yonyou.base.response;

import com.lorlalio.business.yonyou.base.exception.BusinessException;

import lombok.Data;

/**
 * Answer of the finance platform's open API: code "200" on success, else message tells why.
 */
@Data
public class OpenApiResponse<T> {

    private String code;
    private String message;
    private T data;

    /**
     * Throws when the call did not succeed.
     */
    public void check() {
        if (!"200".equals(code)) {
            throw new BusinessException("开放平台接口调用失败：" + message);
        }
    }
}
