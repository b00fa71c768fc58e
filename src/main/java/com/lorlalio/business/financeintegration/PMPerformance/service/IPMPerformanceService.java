/*
 * Service contract for the performance side, with the same take-effect, abandon-or-close, timed
 * update task and update publisher as the return service, plus a receipt fetch and a receipt
 * publisher.
 */
package com.lorlalio.business.financeintegration.PMPerformance.service;

import com.lorlalio.business.financeintegration.PMPerformance.bean.PMPerformanceEntity;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceReceiptVO;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPMPerformanceService extends IBaseService<PMPerformanceEntity> {

    CommonResponse<PMPerformanceVO> performanceTakeEffect(PMPerformanceVO pMPerformanceVO);

    CommonResponse<PMPerformanceVO> performanceAbandonOrClose(PMPerformanceVO pMPerformanceVO);

    CommonResponse<String> performancePayApplyTimingTask();

    CommonResponse<String> getRecepitData();

    void sendUpdateMessage(List<PMPerformanceVO> performanceVOS);

    /**
     * Receipt counterpart of sendUpdateMessage: it takes receipt view objects instead of
     * performance ones.
     */
    public void sendReceiptMessage(List<PMPerformanceReceiptVO> receiptVOS);
}
