/*
 * Feign client that updates a contract's filing status in ejc-contractbase-web; when fallbacks are
 * enabled, failures go to ContractFillingHystrix.
 */
package com.lorlalio.business.contractbase.api;

import com.lorlalio.business.contractbase.hystrix.ContractFillingHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 合同归档接口
 */
@FeignClient(name = "ejc-contractbase-web", url = "${common.env.feign-client-url}", path = "ejc-contractbase-web", fallback = ContractFillingHystrix.class)
public interface IContractFillingApi {

    /**
     * Takes the update parameters as a String body, so the caller must serialize them to JSON
     * before calling.
     */
    @PostMapping("/api/contractfiling/updateFilingStatus")
    CommonResponse<String> updateFilingStatus(@RequestBody String updateParamJson);
}
