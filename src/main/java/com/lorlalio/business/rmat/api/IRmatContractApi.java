/*
 * Declares a Feign client for the remote turnover-material service: reading rent settlements,
 * contracts and a project amount, and updating applied and paid sums. contextId keeps it apart
 * from the other client on the same service name. The base URL comes from
 * common.env.feign-client-url, and path adds the prefix. No fallback is set, so a failed call
 * surfaces as a Feign exception.
 */
package com.lorlalio.business.rmat.api;

import com.lorlalio.business.rmat.vo.RmatProjectReportVo;
import com.lorlalio.business.rmat.vo.RmatSettlementVO;

import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 周转材料合同API（项目周转材服务 ejc-prormat-web 的租赁合同与结算单）
 */
@FeignClient(contextId = "rmatContractPayApi", name = "ejc-prormat-web", url = "${common.env.feign-client-url}", path = "ejc-prormat-web")
public interface IRmatContractApi {

    /**
     * The updates are also plain GET requests, with the settlement id and amount sent as query
     * parameters.
     */
    @GetMapping("/api/rmatContract/updateRentSettleSumApplyMny")
    CommonResponse<Object> updateRentSettleSumApplyMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny);

    @GetMapping("/api/rmatContract/getRentSettlementById")
    CommonResponse<RmatSettlementVO> getRentSettlementById(@RequestParam("contractId") Long contractId, @RequestParam("orgId") Long orgId);

    /**
     * Returns a single BigDecimal for the project, wrapped in CommonResponse.
     */
    @GetMapping("/api/rmatContract/fetchSjzcje")
    CommonResponse<BigDecimal> fetchSjzcje(@RequestParam("projectId") Long projectId);

    @GetMapping("/api/rmatContract/getRmatContract")
    CommonResponse<RmatProjectReportVo> getRmatContract(@RequestParam("projectId") Long projectId);

    /**
     * Sends a paid amount and a prepaid amount together for one contract, in a single call.
     */
    @GetMapping("/api/rmatContract/updateRentContractSumPayMny")
    CommonResponse<Object> updateRentContractSumPayMny(@RequestParam("contractId") Long contractId, @RequestParam("payMny") BigDecimal payMny, @RequestParam("prepayMny") BigDecimal prepayMny);

    @GetMapping("/api/rmatContract/updateRentSettleSumPayMny")
    CommonResponse<Object> updateRentSettleSumPayMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny);
}
