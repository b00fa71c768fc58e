/*
 * Declares a Feign HTTP client that asks another web service for a contract's rental money sum.
 * The base URL is read from configuration, and the path prefix goes before each mapping.
 */
package com.lorlalio.business.rent.api;

import com.lorlalio.business.rent.hystrix.RentRentalHystrix;
import com.lorlalio.business.rent.vo.RentalSumVo;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 租赁租金API（ejc-proequipment-web 的 RentRentalApiController）
 */
@FeignClient(name = "ejc-proequipment-web", contextId = "rentRentalApi", url = "${common.env.feign-client-url}", path = "ejc-proequipment-web", fallback = RentRentalHystrix.class)
public interface IRentRentalApi {

    /**
     * contractId is sent as a query parameter, and the result comes back wrapped in a
     * CommonResponse.
     */
    @GetMapping("/api/rentRental/queryRentalMnyByContractId")
    CommonResponse<RentalSumVo> queryRentalMnyByContractId(@RequestParam("contractId") Long contractId);
}
