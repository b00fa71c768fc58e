/*
 * Fallback named by IRentReceiptsApi's @FeignClient. Each of its three methods makes no call and
 * returns an error response with a fixed network-failure message, so callers must check isSuccess
 * rather than expect an exception.
 */
package com.lorlalio.business.order.hystrix;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.order.api.IRentReceiptsApi;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.stereotype.Component;

/**
 * The fallback is picked up as a Spring bean, so it stays a component.
 */
@Component
public class RentReceiptsHystrix implements IRentReceiptsApi {

    @Override
    public CommonResponse<String> receiptsSync(JSONObject json, String type) {
        return CommonResponse.error("网络问题， 推送项目方单据失败。");
    }

    @Override
    public CommonResponse<String> delReceipts(Long id, String type) {
        return CommonResponse.error("网络问题， 删除项目方单据失败。");
    }

    @Override
    public CommonResponse<String> updateEquipmentState(JSONArray equipments, Boolean delFlag) {
        return CommonResponse.error("网络问题， 同步项目方设备状态失败。");
    }
}
