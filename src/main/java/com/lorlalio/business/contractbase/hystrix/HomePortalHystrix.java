package com.lorlalio.business.contractbase.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.api.IHomePortalApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * Fallback for IHomePortalApi: a failed call yields only an error response, never output-scale
 * data.
 */
@Component
public class HomePortalHystrix implements IHomePortalApi {
    @Override
    public CommonResponse<JSONObject> queryOutputScale(Long projectId) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
