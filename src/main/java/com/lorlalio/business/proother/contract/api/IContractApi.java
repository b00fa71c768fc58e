/*
 * Declares a Feign HTTP client that asks the ejc-proother-web service for signed contracts
 * matching a list of target result ids, with ContractHystrix answering when the call fails.
 */
package com.lorlalio.business.proother.contract.api;

import com.lorlalio.business.proother.contract.hystrix.ContractHystrix;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The host comes from the common.env.feign-client-url property, and each request path is prefixed
 * with ejc-proother-web.
 */
@FeignClient(name = "ejc-proother-web", url = "${common.env.feign-client-url}", path = "ejc-proother-web", fallback = ContractHystrix.class)
public interface IContractApi {

    /**
     * The ids are sent on a GET as repeated targetResultIdList query parameters.
     */
    @GetMapping("/api/contract/queryContractByTargetResultId")
    CommonResponse<List<SignContractVo>> queryContractByTargetResultId(@RequestParam("targetResultIdList") List<String> targetResultIdList);

}
