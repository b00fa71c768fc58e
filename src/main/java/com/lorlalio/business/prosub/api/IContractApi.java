/*
 * Declares a Spring Cloud OpenFeign client for the contract endpoints of the ejc-prosub-web
 * service, reached at the base URL in common.env.feign-client-url plus the ejc-prosub-web path.
 * Each method is one HTTP call whose reply is read into a CommonResponse, and ContractHystrix is
 * the declared fallback that supplies an error response in place of the remote result.
 */
package com.lorlalio.business.prosub.api;

import com.lorlalio.business.prosub.hystrix.ContractHystrix;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.prosub.vo.SourceBliVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-prosub-web", url = "${common.env.feign-client-url}", path = "ejc-prosub-web", fallback = ContractHystrix.class)
public interface IContractApi {
    @PostMapping(value = "/api/contract/updatePerformanceStatusById")
    public CommonResponse<ContractVO> updatePerformanceStatusById(@RequestBody ContractVO vo);

    @GetMapping(value = "/api/contract/getLinkUrl")
    public CommonResponse<String> getLinkUrl(@RequestParam(value = "contractId") Long contractId);

    /**
     * dateIn is optional, and when it is null Feign leaves the parameter out of the query string.
     */
    @GetMapping(value = "/api/contract/getSourceBliVO")
    public CommonResponse<SourceBliVO> getSourceBliVO(@RequestParam(value = "supplierId") Long supplierId, @RequestParam(value = "dateIn", required = false) String dateIn);

    @PostMapping(value = "/api/contract/updateFilingStatus")
    public CommonResponse<ContractVO> updateFilingStatus(@RequestBody ContractVO vo);

    /**
     * The id list is sent as the targetResultIdList query parameter rather than in a request body.
     */
    @GetMapping(value = "/api/contract/queryContractByTargetResultId")
    public CommonResponse<List<SignContractVo>> queryContractByTargetResultId(@RequestParam(value = "targetResultIdList") List<String> targetResultIdList);
}
