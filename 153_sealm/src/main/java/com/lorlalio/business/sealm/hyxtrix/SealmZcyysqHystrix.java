/*
 * Implements ISealmZcyysqApi.querySignatureFileId as a stub that ignores contractId and returns
 * CommonResponse.error with a fixed network-failure message, never a file id.
 */
package com.lorlalio.business.sealm.hyxtrix;

import com.lorlalio.business.sealm.api.ISealmZcyysqApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class SealmZcyysqHystrix implements ISealmZcyysqApi {
    @Override
    public CommonResponse<Long> querySignatureFileId(Long contractId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
