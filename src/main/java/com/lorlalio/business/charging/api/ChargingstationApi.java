/*
 * Declares a Feign HTTP client for the remote charging-management service. Spring builds its
 * implementation at runtime, so each method sends the mapped GET or POST request and returns the
 * reply wrapped in CommonResponse.
 */
package com.lorlalio.business.charging.api;

import com.lorlalio.business.charging.hystrix.ChargingstationHystrix;
import com.lorlalio.business.charging.vo.ChargingdetailVO;
import com.lorlalio.business.charging.vo.CharginginfoVO;
import com.lorlalio.business.charging.vo.ChargingstationVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from the common.env.feign-client-url property, and path is put before every
 * mapping below. Failed calls may be routed to ChargingstationHystrix, which must implement this
 * interface.
 */
@FeignClient(value = "ejc-chargingmanagement-web", url = "${common.env.feign-client-url}", path = "ejc-chargingmanagement-web", fallback = ChargingstationHystrix.class)
public interface ChargingstationApi {

    @GetMapping(value = "/api/base/chargingstationApi/querychargingstation")
    CommonResponse<List<ChargingstationVO>> queryList();

    @GetMapping(value = "/api/base/chargingstationApi/querychargingdetail")
    CommonResponse<List<ChargingdetailVO>> queryListDetail(@RequestParam("id") Long id);

    /**
     * pileNo goes in the query string, and a single order detail comes back rather than a list.
     */
    @GetMapping(value = "/api/base/chargingstationApi/queryOrderDetail")
    CommonResponse<CharginginfoVO> queryOrderDetail(@RequestParam("pileNo") String pileNo);

    /**
     * With no parameter annotation, Feign sends the object as the request body.
     */
    @PostMapping(value = "/api/base/chargingstationApi/notifyChargeOrder")
    CommonResponse<String> notifyChargeOrder(CharginginfoVO charginginfoVO);

    @PostMapping(value = "/api/base/chargingstationApi/notifyPileStatus")
    CommonResponse<String> notifyPileStatus(ChargingdetailVO chargingdetailsVO);

    @GetMapping(value = "/no_auth//api/base/chargingstationApi/queryStationInfo")
    CommonResponse<String> queryStationInfo();

    @GetMapping(value = "/no_auth//api/base/chargingstationApi/queryPileInfo")
    CommonResponse<String> queryPileInfo();
}
