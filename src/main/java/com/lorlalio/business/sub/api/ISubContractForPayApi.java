/*
 * Feign client for the pay endpoints of ejc-sub-web under /api/subContractForPay. All four calls
 * are GET requests with their values in query parameters, including those that update sums.
 */
package com.lorlalio.business.sub.api;

import com.lorlalio.business.sub.vo.SubSettleVO;

import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 分包合同付款API
 */
@FeignClient(name = "ejc-sub-web", url = "${common.env.feign-client-url}", path = "ejc-sub-web")
public interface ISubContractForPayApi {

    /**
     * Settle id and amount travel in the URL query string; the reply body is an untyped Object.
     */
    @GetMapping("/api/subContractForPay/updateSubSettleSumApplyMny")
    CommonResponse<Object> updateSubSettleSumApplyMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny);

    @GetMapping("/api/subContractForPay/getSubSettleById")
    CommonResponse<SubSettleVO> getSubSettleById(@RequestParam("contractId") Long contractId, @RequestParam("orgId") Long orgId);

    @GetMapping("/api/subContractForPay/updateSubContractSumPayMny")
    CommonResponse<Object> updateSubContractSumPayMny(@RequestParam("contractId") Long contractId, @RequestParam("payMny") BigDecimal payMny, @RequestParam("prepayMny") BigDecimal prepayMny);

    /**
     * Shares the parameter names of updateSubSettleSumApplyMny but targets a different endpoint.
     */
    @GetMapping("/api/subContractForPay/updateSubSettleSumPayMny")
    CommonResponse<Object> updateSubSettleSumPayMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny);
}
