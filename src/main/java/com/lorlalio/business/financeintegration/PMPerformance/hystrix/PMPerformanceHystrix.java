/*
 * Implements IPMPerformanceApi with methods that do no work and return an error CommonResponse
 * carrying a fixed "server hiccup, please retry" message. @Component lets Spring pick it up as a
 * bean.
 */
package com.lorlalio.business.financeintegration.PMPerformance.hystrix;

import com.lorlalio.business.financeintegration.PMPerformance.api.IPMPerformanceApi;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PMPerformanceHystrix implements IPMPerformanceApi {
    /**
     * Ignores its argument, null included, and forwards nothing.
     */
    @Override
    public CommonResponse<PMPerformanceVO> performanceAbandonOrClose(PMPerformanceVO pmPerformanceVO) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    /**
     * Gives the same error for any list, so an empty or null list is treated no differently.
     */
    @Override
    public CommonResponse<PMPerformanceVO> performanceTakeEffect(List<PMPerformanceVO> pmPerformanceVO) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
}
