/*
 * Feign client for the income contract amount endpoint of ejc-proincome-web. Its base URL comes
 * from common.env.feign-client-url.
 */
package com.lorlalio.business.pro.income.api;

import com.lorlalio.business.pro.income.hystrix.ProincomeContractHystrix;
import com.lorlalio.business.pro.income.vo.ContractRegisterVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The income contract amounts of a project, of the project income service (ejc-proincome-web).
 */
@FeignClient(contextId = "proincomeContractApi", name = "ejc-proincome-web", url = "${common.env.feign-client-url}", path = "ejc-proincome-web", fallback = ProincomeContractHystrix.class)
public interface IProincomeContractApi {

    /**
     * The reply is a ContractRegisterVO. Failures go to the fallback ProincomeContractHystrix, and
     * the contextId keeps this client's bean apart from IClaimControllerApi's.
     */
    @GetMapping("/api/contract/queryContranctMny")
    CommonResponse<ContractRegisterVO> queryContranctMny(@RequestParam("projectId") Long projectId);
}
