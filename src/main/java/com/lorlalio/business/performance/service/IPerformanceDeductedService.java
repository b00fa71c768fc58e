/*
 * Service contract for deducted bills. It adds a push of one bill to finance by id, returning a
 * CommonResponse, and two handlers that take raw JSON text from the receipt and deducted queues.
 */
package com.lorlalio.business.performance.service;

import com.lorlalio.business.performance.bean.PerformanceDeductedEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPerformanceDeductedService extends IBaseService<PerformanceDeductedEntity> {

    void handMQMessageReceipt(String s);

    CommonResponse<String> pushDataToFinance(Long id);

    void handMQMessageDeducted(String s);
}
