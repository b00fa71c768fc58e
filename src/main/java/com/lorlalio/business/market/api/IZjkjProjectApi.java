/*
 * Declares a Spring Cloud OpenFeign client for project lookups on the ejc-market-web service. The
 * base URL comes from the property common.env.feign-client-url, and every path is prefixed with
 * ejc-market-web. Spring builds the implementation at runtime, turning each method into an HTTP
 * GET with a query parameter or a POST with a JSON body. When a call fails and the fallback is
 * active, SupportProjectHystrix supplies the response instead.
 */
package com.lorlalio.business.market.api;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.business.market.hystrix.SupportProjectHystrix;
import com.lorlalio.business.market.vo.ProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The fallback class must implement this interface and be a Spring bean, so its methods stay in
 * step with the ones declared here.
 */
@FeignClient(name = "ejc-market-web",url="${common.env.feign-client-url}",path = "ejc-market-web",fallback = SupportProjectHystrix.class)
public interface IZjkjProjectApi {
    /**
     * The explicit parameter name "id" is what goes into the query string, so renaming the Java
     * argument does not change the request.
     */
    @GetMapping("/api/zjkj/projectApi/queryDetailById")
    public CommonResponse<ProjectVO> queryDetailById(@RequestParam("id") Long id);

    /**
     * The whole id list is serialized as the JSON request body; the result comes back untyped as a
     * JSONArray.
     */
    @PostMapping("/api/zjkj/projectApi/queryProjectArray")
    CommonResponse<JSONArray> queryProjectArray(@RequestBody List<Long> projectIds);

    @PostMapping("/api/zjkj/projectApi/queryProjects")
    public CommonResponse<List<ProjectVO>> queryProjects(@RequestBody QueryParam queryParam);

    /**
     * Takes the same QueryParam body as queryProjects but returns raw JSON instead of mapped
     * ProjectVO objects.
     */
    @PostMapping("/api/zjkj/projectApi/queryArray")
    public CommonResponse<JSONArray> queryArray(@RequestBody QueryParam queryParam);

    @GetMapping("/api/zjkj/projectApi/queryProjectByProjectDepartmentId")
    public CommonResponse<ProjectVO> queryProjectByProjectDepartmentId(@RequestParam("projectDepartmentId") Long projectDepartmentId);

    @GetMapping("/api/zjkj/projectApi/queryProjectsByOrgId")
    CommonResponse<List<ProjectVO>> queryProjectsByOrgId(@RequestParam("orgId") Long orgId);
    /**
     * This is the untyped counterpart of queryProjectsByOrgId, with the same orgId query
     * parameter.
     */
    @GetMapping("/api/zjkj/projectApi/queryArrayByOrgId")
    CommonResponse<JSONArray> queryArrayByOrgId(@RequestParam("orgId") Long orgId);
}
