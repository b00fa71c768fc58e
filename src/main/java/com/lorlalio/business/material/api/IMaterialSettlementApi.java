/*
 * Feign client through which payment applications write amounts back onto material purchase
 * settlement bills. It also reads the advance payment already offset under a contract and org.
 */
package com.lorlalio.business.material.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 材料结算API
 */
@FeignClient(name = "ejc-zypms-web", url = "${common.env.feign-client-url}", path = "ejc-zypms-web")
public interface IMaterialSettlementApi {

    /**
     * Adds mny onto the bill's applied amount instead of replacing it, so each call must carry
     * only the new increment.
     */
    @GetMapping("/api/materialSettlement/updateSettlementBillAlreadyApplyAmount")
    CommonResponse<Object> updateSettlementBillAlreadyApplyAmount(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny);

    /**
     * Sums offsetAmount over the contract's settlements in that org with bill state 1 or 3, and
     * answers zero when none match.
     */
    @GetMapping("/api/materialSettlement/getTotalOffsetAmountByContractIdAndOrgId")
    CommonResponse<BigDecimal> getTotalOffsetAmountByContractIdAndOrgId(@RequestParam("contractId") Long contractId, @RequestParam("orgId") Long orgId);

    /**
     * Like the applied amount, this adds mny onto the paid amount; an unknown settleId gets an
     * error response.
     */
    @GetMapping("/api/materialSettlement/updateSettlementBillAlreadyPaidAmount")
    CommonResponse<Object> updateSettlementBillAlreadyPaidAmount(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny);
}
