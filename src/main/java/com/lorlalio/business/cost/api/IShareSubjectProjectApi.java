/*
 * Feign client with one GET to ejc-share-web that looks up a project's subject records from a list
 * of names. Each result comes back wrapped in CommonResponse.
 */
package com.lorlalio.business.cost.api;

import com.lorlalio.business.cost.hystrix.SubjectProjectHystrix;
import com.lorlalio.business.cost.vo.SubjectProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The share centre's cost subjects of a project (ejc-share-web); a failed call is answered by
 * SubjectProjectHystrix.
 */
@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web",
        fallback = SubjectProjectHystrix.class)
public interface IShareSubjectProjectApi {

    /**
     * Both values travel in the query string; the list is expanded into repeated nameList
     * parameters, so a long list makes a long URL.
     */
    @GetMapping(value = "/api/shareSubjectProjectApi/queryListByProjAndCodes")
    CommonResponse<List<SubjectProjectVO>> queryListByProjAndCodes(@RequestParam("projectId") Long projectId,
                                                                   @RequestParam("nameList") List<String> nameList);
}
