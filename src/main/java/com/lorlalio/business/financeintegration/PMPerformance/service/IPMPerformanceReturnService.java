/*
 * Service contract for the return side: push a bill to the intermediate table, remove it on
 * abandon or close, and run a timed task that publishes recent rows through sendUpdateMessage.
 */
package com.lorlalio.business.financeintegration.PMPerformance.service;

import com.lorlalio.business.financeintegration.PMPerformance.bean.PMPerformanceReturnEntity;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceReturnVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPMPerformanceReturnService extends IBaseService<PMPerformanceReturnEntity> {

    /**
     * The implementation returns an error response instead of throwing when input is invalid or
     * already pushed.
     */
    CommonResponse<PMPerformanceReturnVO> performanceTakeEffect(PMPerformanceReturnVO pMSalaryPayApplyVO);

    CommonResponse<PMPerformanceReturnVO> performanceAbandonOrClose(PMPerformanceReturnVO pMSalaryPayApplyVO);

    CommonResponse<String> performancePayApplyTimingTask();

    void sendUpdateMessage(List<PMPerformanceReturnVO> performanceVOS);
}
