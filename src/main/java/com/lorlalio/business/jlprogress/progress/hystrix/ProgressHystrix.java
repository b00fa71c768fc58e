/*
 * Supplies the Feign fallback for IProgressApi, registered as a Spring bean so the client can use
 * it.
 */
package com.lorlalio.business.jlprogress.progress.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.jlprogress.progress.api.IProgressApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class ProgressHystrix implements IProgressApi {
    @Override
    public CommonResponse<JSONObject> getProgressDataByContractId(Long contractId) {
        // Ignores contractId and returns a fixed error response.
        return CommonResponse.error("网络问题，请稍后重试！");
    }
}
