/*
 * Declares a Feign client for the charging management service whose station and pile queries
 * return raw strings. The base URL comes from the common.env.feign-client-url property, and failed
 * calls go to ChargingHystrix.
 */
package com.lorlalio.business.charging.api;

import com.lorlalio.business.charging.hystrix.ChargingHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(value = "ejc-chargingmanagement-web", url = "${common.env.feign-client-url}", path = "ejc-chargingmanagement-web", fallback = ChargingHystrix.class)
public interface ChargingApi {

    @GetMapping(value = "/api/base/chargingstationApi/queryStationInfo")
    CommonResponse<String> queryStationInfo();

    @GetMapping(value = "/no_auth//api/base/chargingstationApi/queryPileInfo")
    CommonResponse<String> queryPileInfo();
}
