/*
 * Declares a Feign client for the ejc-other-web service, reached at the
 * common.env.feign-client-url address under the ejc-other-web path. Each call is an HTTP GET with
 * query parameters, including the calls that update settlement and contract totals, and each
 * returns a CommonResponse. Updates take a record id plus the amounts to write; reads take a
 * project id, or a contract id and an org id.
 */
package com.lorlalio.business.other.api;

import com.lorlalio.business.other.vo.OtherProjectReportVo;
import com.lorlalio.business.other.vo.OtherSettleVO;

import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 其他合同API
 */
@FeignClient(name = "ejc-other-web", url = "${common.env.feign-client-url}", path = "ejc-other-web")
public interface IOtherContractApi {

    /**
     * The Java parameter mny is sent under the query name applyMny, for the settlement named by
     * settleId.
     */
    @GetMapping("/api/other/updateOtherSettleSumApplyMny")
    CommonResponse<Object> updateOtherSettleSumApplyMny(@RequestParam("settleId") Long settleId, @RequestParam("applyMny") BigDecimal mny);

    @GetMapping("/api/other/getOtherSettlementById")
    CommonResponse<OtherSettleVO> getOtherSettlementById(@RequestParam("contractId") Long contractId, @RequestParam("orgId") Long orgId);

    @GetMapping("/api/other/budgetControlTotal")
    CommonResponse<BigDecimal> budgetControlTotal(@RequestParam("projectId") Long projectId);

    @GetMapping("/api/other/fetchSjzcje")
    CommonResponse<BigDecimal> fetchSjzcje(@RequestParam("projectId") Long projectId);

    @GetMapping("/api/other/getOtherContract")
    CommonResponse<OtherProjectReportVo> getOtherContract(@RequestParam("projectId") Long projectId);

    /**
     * Sends the pay and prepay amounts for one contract in a single request.
     */
    @GetMapping("/api/other/updateOtherContractSumPayMny")
    CommonResponse<Object> updateOtherContractSumPayMny(@RequestParam("contractId") Long contractId, @RequestParam("payMny") BigDecimal payMny, @RequestParam("prepayMny") BigDecimal prepayMny);

    @GetMapping("/api/other/updateOtherSettleSumPayMny")
    CommonResponse<Object> updateOtherSettleSumPayMny(@RequestParam("settleId") Long settleId, @RequestParam("payMny") BigDecimal mny);
}
