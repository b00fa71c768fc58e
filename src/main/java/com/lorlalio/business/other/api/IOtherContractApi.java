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

    @GetMapping("/api/otherContract/updateOtherSettleSumApplyMny")
    CommonResponse<Object> updateOtherSettleSumApplyMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny);

    @GetMapping("/api/otherContract/getOtherSettlementById")
    CommonResponse<OtherSettleVO> getOtherSettlementById(@RequestParam("contractId") Long contractId, @RequestParam("orgId") Long orgId);

    @GetMapping("/api/otherContract/budgetControlTotal")
    CommonResponse<BigDecimal> budgetControlTotal(@RequestParam("projectId") Long projectId);

    @GetMapping("/api/otherContract/fetchSjzcje")
    CommonResponse<BigDecimal> fetchSjzcje(@RequestParam("projectId") Long projectId);

    @GetMapping("/api/otherContract/getOtherContract")
    CommonResponse<OtherProjectReportVo> getOtherContract(@RequestParam("projectId") Long projectId);

    @GetMapping("/api/otherContract/updateOtherContractSumPayMny")
    CommonResponse<Object> updateOtherContractSumPayMny(@RequestParam("contractId") Long contractId, @RequestParam("payMny") BigDecimal payMny, @RequestParam("prepayMny") BigDecimal prepayMny);

    @GetMapping("/api/otherContract/updateOtherSettleSumPayMny")
    CommonResponse<Object> updateOtherSettleSumPayMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny);
}
