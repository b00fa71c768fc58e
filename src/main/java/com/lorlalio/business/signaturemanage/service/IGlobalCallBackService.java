package com.lorlalio.business.signaturemanage.service;

import java.util.Map;

/**
 * Callback parameters come in and go out as string-to-string maps.
 */
public interface IGlobalCallBackService {

    /**
     * 回执参数加解密
     * @param params 请求参数
     * @return Map<String, String>
     */
    Map<String, String> callBackHandler(Map<String, String> params);
}
