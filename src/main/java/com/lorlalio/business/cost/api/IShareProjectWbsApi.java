/*
 * Declares an OpenFeign client that fetches project WBS records from the ejc-share-web service by
 * HTTP GET, either by record id, by one project id or by a list of project ids. If a call fails
 * and Feign fallbacks are enabled, ProjectWbsHystrix answers in its place.
 */
package com.lorlalio.business.cost.api;

import com.lorlalio.business.cost.hystrix.ProjectWbsHystrix;
import com.lorlalio.business.cost.vo.ProjectWbsVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web",
        fallback = ProjectWbsHystrix.class)
public interface IShareProjectWbsApi {

    @GetMapping(value = "/api/shareProjectWbsApi/queryProjectWbsList")
   CommonResponse<List<ProjectWbsVO>> queryProjectWbsList(@RequestParam("id") Long id);

    /**
     * 通过项目id获取项目节点工作分解任务信息
     * @param projectId
     * @return
     */
    @GetMapping(value = "/api/shareProjectWbsApi/queryByProjectId")
   CommonResponse<List<ProjectWbsVO>> queryByProjectId(@RequestParam("projectId") Long projectId);

    /**
     * This call returns a map keyed by Long rather than a list like the other two calls.
     */
    @GetMapping(value = "/api/shareProjectWbsApi/queryByProjectIds")
    CommonResponse<Map<Long ,ProjectWbsVO>> queryByProjectIds(@RequestParam("projectIds") List<Long> projectIds);
}
