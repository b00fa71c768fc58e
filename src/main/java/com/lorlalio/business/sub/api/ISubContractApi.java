/*
 * Feign client for the ejc-sub-web service, reached at the url from common.env.feign-client-url
 * under the ejc-sub-web path prefix. Each method maps to one endpoint under /api/subContract, and
 * every reply comes wrapped in CommonResponse.
 */
package com.lorlalio.business.sub.api;

import com.lorlalio.framework.core.response.CommonResponse;

import com.lorlalio.business.kingdee.vo.KingdeeCustomizeResultVO;
import com.lorlalio.business.kingdee.vo.KingdeeStandardResultVO;
import com.lorlalio.business.sub.vo.ContractVO;
import java.math.BigDecimal;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 分包合同API
 */
@FeignClient(name = "ejc-sub-web", url = "${common.env.feign-client-url}", path = "ejc-sub-web")
public interface ISubContractApi {

    /**
     * Sends projectId as a query parameter and gets a single BigDecimal back.
     */
    @GetMapping("/api/subContract/fetchSjzcje")
    CommonResponse<BigDecimal> fetchSjzcje(@RequestParam("projectId") Long projectId);

    @GetMapping("/api/subContract/getById")
    CommonResponse<ContractVO> getById(@RequestParam("contractId") Long contractId);

    /**
     * Returns one BigDecimal per contract, sent as the contractId query parameter.
     */
    @GetMapping("/api/subContract/getLaborConfirmSumProgress")
    CommonResponse<BigDecimal> getLaborConfirmSumProgress(@RequestParam("contractId") Long contractId);

    /**
     * The body is a plain String, so the caller must serialize the request itself before calling.
     */
    @PostMapping("/api/subContract/laborSettle2changePurchaseOrder")
    CommonResponse<KingdeeCustomizeResultVO> laborSettle2changePurchaseOrder(@RequestBody String param);

    /**
     * Also takes a pre-serialized String body, but its reply type differs from
     * laborSettle2changePurchaseOrder's.
     */
    @PostMapping("/api/subContract/saveNeedPayOrder")
    CommonResponse<KingdeeStandardResultVO> saveNeedPayOrder(@RequestBody String param);
}
