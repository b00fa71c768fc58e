/*
 * Declares a Feign client that posts a PMGDZCSJUPVO as JSON and gets back a Boolean response. The
 * request URL is the common.env.feign-client-url value, then the path prefix, then the mapping:
 * {base}/zzyj-financeintegration-web/api/PMgdzcsj/updateFlag. When the remote call fails and
 * circuit breaking is enabled, PMGDZCSJHystrix answers instead.
 */
package com.lorlalio.business.financeintegration.PMPayApply.api;

import com.lorlalio.business.financeintegration.PMPayApply.hystrix.PMGDZCSJHystrix;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMGDZCSJUPVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "zzyj-financeintegration-web", url = "${common.env.feign-client-url}",
        path = "zzyj-financeintegration-web",
        fallback = PMGDZCSJHystrix.class)
public interface IPMGDZCSJApi {

    @PostMapping("/api/PMgdzcsj/updateFlag")
    CommonResponse<Boolean> updateFlag(@RequestBody PMGDZCSJUPVO pmgdzcsjupvo);
}
