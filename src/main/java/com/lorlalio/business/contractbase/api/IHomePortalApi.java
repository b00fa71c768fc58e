/*
 * Declares a Spring Cloud OpenFeign client for the ejc-contractbase-web service. Feign generates
 * the implementation, which sends each call to the base URL from common.env.feign-client-url plus
 * the ejc-contractbase-web path and the method's own mapping, then decodes the body into a
 * CommonResponse. HomePortalHystrix is named as the fallback that answers when a call fails.
 */
package com.lorlalio.business.contractbase.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.home.vo.ProjectInfoApiVO;
import com.lorlalio.business.contractbase.hystrix.HomePortalHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-contractbase-web", url = "${common.env.feign-client-url}", path = "ejc-contractbase-web", fallback = HomePortalHystrix.class)
public interface IHomePortalApi {


    /**
     * 描述 查询产值规模
     * @param projectId
     */
    @RequestMapping(value = "/api/homePortal/queryOutputScale", method = RequestMethod.GET)
    CommonResponse<JSONObject> queryOutputScale(@RequestParam Long projectId);

    /**
     * 根据项目id列表查询项目信息
     */
    @PostMapping("/api/projectInfo/queryProjectByProjectIds")
    CommonResponse<List<ProjectInfoApiVO>> queryProjectByProjectIds(@RequestBody List<Long> projectIds);

    /**
     * 根据集团项目编码查询项目系统编码
     * @param jtCodeList
     */
    @PostMapping("/api/projectInfo/getProjectCodeByJtCode")
    CommonResponse<Map<String,String>> getProjectCodeByJtCode(@RequestBody List<String> jtCodeList);
}
