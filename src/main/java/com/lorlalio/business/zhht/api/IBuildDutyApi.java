/*
 * Feign client to the ejc-targetcost-web service at the configured common URL. It fetches the
 * BuildDutyVO of one project, and BuildDutyHystrix is the fallback when the call fails.
 */
package com.lorlalio.business.zhht.api;

import com.lorlalio.business.zhht.hystrix.BuildDutyHystrix;
import com.lorlalio.business.zhht.vo.BuildDutyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 建造责任 api
 */
@FeignClient(name = "ejc-targetcost-web", url = "${common.env.feign-client-url}", path = "ejc-targetcost-web", fallback = BuildDutyHystrix.class)
public interface IBuildDutyApi {

	/**
	 * projectId is sent as a query parameter, and the full path is
	 * ejc-targetcost-web/api/buildDuty/queryBuildDutyByProjectId under the base URL.
	 */
	@GetMapping("/api/buildDuty/queryBuildDutyByProjectId")
	CommonResponse<BuildDutyVO> queryBuildDutyByProjectId(@RequestParam("projectId") Long projectId);
}
