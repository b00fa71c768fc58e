/*
 * Feign fallback of ITemporarySettlementApi: when the remote query fails, it answers an error
 * response with no data, whatever projectId was asked.
 */
package com.lorlalio.business.temporary.settlement.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.temporary.settlement.api.ITemporarySettlementApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class TemporarySettlementHystrix implements ITemporarySettlementApi {

    @Override
    public CommonResponse<JSONObject> queryTemporarySettlementMny(Long projectId) {
        return CommonResponse.error("网络问题，查询失败。");
    }
}
