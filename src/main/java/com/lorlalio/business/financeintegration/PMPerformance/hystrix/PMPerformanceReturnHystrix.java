/*
 * Implements IPMPerformanceReturnApi with no real behaviour. Both calls return an error
 * CommonResponse with a fixed retry message, and @Component registers the class as a Spring bean.
 */
package com.lorlalio.business.financeintegration.PMPerformance.hystrix;

import com.lorlalio.business.financeintegration.PMPerformance.api.IPMPerformanceReturnApi;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceReturnVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PMPerformanceReturnHystrix implements IPMPerformanceReturnApi {
    /**
     * The VO argument is never read, so a null one causes no exception.
     */
    @Override
    public CommonResponse<PMPerformanceReturnVO> performanceReturnAbandonOrClose(PMPerformanceReturnVO pmPerformanceVO) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    /**
     * No element of the list is examined or sent on, and the caller gets an error response
     * whatever its size.
     */
    @Override
    public CommonResponse<PMPerformanceReturnVO> performanceReturnTakeEffect(List<PMPerformanceReturnVO> pmPerformanceVO) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
}
