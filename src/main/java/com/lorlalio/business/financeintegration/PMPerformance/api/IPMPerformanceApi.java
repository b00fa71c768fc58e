/*
 * Feign client that posts performance bond deduction bills to the zzyj-financeintegration-web
 * service at the configured feign client URL, with PMPerformanceHystrix as the fallback for failed
 * calls.
 */
package com.lorlalio.business.financeintegration.PMPerformance.api;

import com.lorlalio.business.financeintegration.PMPerformance.hystrix.PMPerformanceHystrix;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 履约保证金扣款单推送财务中间库
 */
@FeignClient(name = "zzyj-financeintegration-web", url = "${common.env.feign-client-url}",
        path = "zzyj-financeintegration-web",
        fallback = PMPerformanceHystrix.class)
public interface IPMPerformanceApi {

    /**
     * Sends a whole batch of bills in one request when they take effect; the response carries a
     * single PMPerformanceVO, not a list.
     */
    @PostMapping("/api/PMPerformance/performanceTakeEffect")
    CommonResponse<PMPerformanceVO> performanceTakeEffect(@RequestBody List<PMPerformanceVO> pmPerformanceVO);

    /**
     * Sends one bill at a time when it is abandoned or closed.
     */
    @PostMapping("/api/PMPerformance/performanceAbandonOrClose")
    CommonResponse<PMPerformanceVO> performanceAbandonOrClose(@RequestBody PMPerformanceVO pmPerformanceVO);
}
