/*
 * Declares a Feign client that posts a whole list of PMYHSVO rows in one request to
 * {base}/zzyj-financeintegration-web/api/PMYHSPush/listInsert, where base is the
 * common.env.feign-client-url value. It gets back a single PMYHSVO response. When the call fails
 * and circuit breaking is enabled, PMYHSHystrix answers instead.
 */
package com.lorlalio.business.financeintegration.PMPayApply.api;

import com.lorlalio.business.financeintegration.PMPayApply.hystrix.PMYHSHystrix;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMYHSVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "zzyj-financeintegration-web", url = "${common.env.feign-client-url}",
        path = "zzyj-financeintegration-web",
        fallback = PMYHSHystrix.class)
public interface IPMYHSApi {

    @PostMapping("/api/PMYHSPush/listInsert")
    CommonResponse<PMYHSVO> listInsert(@RequestBody List<PMYHSVO> yhsvoList);
}
