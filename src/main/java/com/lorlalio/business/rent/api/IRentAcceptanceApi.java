/*
 * Feign client that POSTs a JSON body to the remote acceptance service and gets back a count
 * wrapped in CommonResponse; the base URL comes from common.env.feign-client-url, and
 * RentAcceptanceHystrix answers when the call fails.
 */
package com.lorlalio.business.rent.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rent.hystrix.RentAcceptanceHystrix;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 租赁验收API（ejc-proequipment-web 的 RentAcceptanceApiController）
 */
@FeignClient(name = "ejc-proequipment-web", url = "${common.env.feign-client-url}", path = "ejc-proequipment-web", fallback = RentAcceptanceHystrix.class)
public interface IRentAcceptanceApi {

    @PostMapping("/api/rentAcceptance/countBillNum")
    CommonResponse<Integer> countBillNum(@RequestBody JSONObject jsonObject);
}
