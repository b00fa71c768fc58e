/*
 * Declares a Feign HTTP client for the base data service. Each method becomes a call to a path
 * under the configured URL and the ejc-base-web prefix, and failed calls are routed to the
 * BaseHystrix fallback. Most results arrive wrapped in CommonResponse, so callers check isSuccess
 * before reading data. queryUnit is the exception and returns a bare list.
 */
package com.lorlalio.business.base.bases.api;

import com.lorlalio.business.base.bases.hystrix.BaseHystrix;
import com.lorlalio.business.base.bases.vo.MaterialdiscountrateVO;
import com.lorlalio.business.base.bases.vo.ProductVO;
import com.lorlalio.business.base.bases.vo.SettlementPerioddetailVO;
import com.lorlalio.business.base.bases.vo.ShippersInfoApiVO;
import com.lorlalio.business.base.bases.vo.UnitVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 基础数据接口（车辆、物料折扣率、产品、结算期间、计量单位）
 */
@FeignClient(name = "ejc-base-web", url = "${common.env.feign-client-url}", path = "ejc-base-web", fallback = BaseHystrix.class)
public interface BaseApi {

    @GetMapping("/api/baseApi/getShippersInfo")
    CommonResponse<ShippersInfoApiVO> getShippersInfo(@RequestParam("carCode") String carCode, @RequestParam("orgId") Long orgId);

    /**
     * Sends vehicleId and status as request parameters on a POST, not as a body.
     */
    @PostMapping("/api/baseApi/updatestatus")
    CommonResponse updatestatus(@RequestParam("vehicleId") Long vehicleId, @RequestParam("status") Integer status);

    @GetMapping("/api/baseApi/querymaterialdetail")
    CommonResponse<MaterialdiscountrateVO> querymaterialdetail(@RequestParam("supplyId") Long supplyId, @RequestParam("materialId") Long materialId, @RequestParam("orgId") Long orgId);

    @GetMapping("/api/baseApi/queryproductdetail")
    CommonResponse<ProductVO> queryproductdetail(@RequestParam("id") Long id);

    /**
     * orgId is a String here and in queryUnit and settlement, but a Long in the shippers and
     * material calls, so callers must convert accordingly.
     */
    @GetMapping("/api/baseApi/querysettlement")
    CommonResponse<SettlementPerioddetailVO> querysettlement(@RequestParam("month") String month, @RequestParam("orgId") String orgId);

    /**
     * Returns the unit list directly, with no success flag to inspect.
     */
    @GetMapping("/api/baseApi/queryUnit")
    List<UnitVO> queryUnit(@RequestParam("orgId") String orgId);

    /**
     * Both arguments travel as query strings, so receiptTime must already be text in the form the
     * service expects.
     */
    @GetMapping("/api/baseApi/settlement")
    CommonResponse<String> settlement(@RequestParam("receiptTime") String receiptTime, @RequestParam("orgId") String orgId);
}
