/*
 * Feign client that posts performance bond return bills to the zzyj-financeintegration-web service
 * at the configured feign client URL, with PMPerformanceReturnHystrix as the fallback for failed
 * calls.
 */
package com.lorlalio.business.financeintegration.PMPerformance.api;

import com.lorlalio.business.financeintegration.PMPerformance.hystrix.PMPerformanceReturnHystrix;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceReturnVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 履约保证金退还单推送财务中间库
 */
@FeignClient(name = "zzyj-financeintegration-web", url = "${common.env.feign-client-url}",
        path = "zzyj-financeintegration-web",
        fallback = PMPerformanceReturnHystrix.class)
public interface IPMPerformanceReturnApi {

    /**
     * Sends a whole batch of return bills in one request when they take effect; the response
     * carries a single PMPerformanceReturnVO, not a list.
     */
    @PostMapping("/api/PMPerformanceReturn/performanceReturnTakeEffect")
    CommonResponse<PMPerformanceReturnVO> performanceReturnTakeEffect(@RequestBody List<PMPerformanceReturnVO> pmPerformanceVO);

    /**
     * Sends one return bill at a time when it is abandoned or closed.
     */
    @PostMapping("/api/PMPerformanceReturn/performanceReturnAbandonOrClose")
    CommonResponse<PMPerformanceReturnVO> performanceReturnAbandonOrClose(@RequestBody PMPerformanceReturnVO pmPerformanceVO);
}
