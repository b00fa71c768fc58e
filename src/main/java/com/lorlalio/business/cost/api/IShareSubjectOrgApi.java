/*
 * Feign client for three HTTP calls to the ejc-share-web service. The base URL is resolved from
 * the common.env.feign-client-url property, with the ejc-share-web path prefix added in front of
 * each mapping, and every call returns its data wrapped in a CommonResponse.
 */
package com.lorlalio.business.cost.api;

import com.lorlalio.business.cost.hystrix.SubjectOrgHystrix;
import com.lorlalio.business.cost.vo.SubjectOrgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The share centre's cost subjects (ejc-share-web); a failed call is answered by SubjectOrgHystrix.
 */
@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web",
        fallback = SubjectOrgHystrix.class)
public interface IShareSubjectOrgApi {

    /**
     * Takes no arguments, so the request carries no filter of its own.
     */
    @GetMapping(value = "/api/shareSubjectOrgApi/shareSubjectOrgApi")
    CommonResponse<List<SubjectOrgVO>> shareSubjectOrgApi();

    /**
     * The QueryParam is serialised as the JSON request body, which is why this call is a POST and
     * not a GET.
     */
    @PostMapping(value = "/api/shareSubjectOrgApi/querySubjectOrg")
    CommonResponse<List<SubjectOrgVO>> querySubjectOrg(@RequestBody QueryParam param);

    @GetMapping(value = "/api/shareSubjectOrgApi/querySubjectOrgIds")
    CommonResponse<List<Long>> querySubjectOrgIds(@RequestParam("subjectName") String subjectName);
}
