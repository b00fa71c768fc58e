/*
 * Declares an OpenFeign client that lists portal project info from the ejc-contractbase-web
 * service. The base URL is read from the property common.env.feign-client-url, and the path prefix
 * is ejc-contractbase-web. When a call fails, it is routed to the PortalProjectInfoHystrix
 * fallback.
 */
package com.lorlalio.business.contractbase.home.api;

import com.lorlalio.business.contractbase.home.hystrix.PortalProjectInfoHystrix;
import com.lorlalio.business.contractbase.home.vo.PortalProjectInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 项目信息接口
 */
@FeignClient(name = "ejc-contractbase-web", url = "${common.env.feign-client-url}", path = "ejc-contractbase-web", fallback = PortalProjectInfoHystrix.class)
public interface IPortalProjectInfoApi {

    /**
     * Sends a GET to /ejc-contractbase-web/portalProjectInfo/queryListByCondition. Each of the
     * five filters is a query parameter marked required = false, so any of them may be left out.
     */
    @GetMapping("/portalProjectInfo/queryListByCondition")
    CommonResponse<List<PortalProjectInfoVO>> queryListByCondition(@RequestParam(value = "projectType", required = false) String projectType,
                                                             @RequestParam(value = "engineeringType", required = false) String engineeringType,
                                                             @RequestParam(value = "country", required = false) String country,
                                                             @RequestParam(value = "projectModel", required = false) String projectModel,
                                                             @RequestParam(value = "orgName", required = false) String orgName);
}
