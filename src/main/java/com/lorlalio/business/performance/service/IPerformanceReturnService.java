/*
 * Service contract for return bills. It adds a push of one bill to finance by id, and a handler
 * that takes raw JSON text from the return-result queue.
 */
package com.lorlalio.business.performance.service;

import com.lorlalio.business.performance.bean.PerformanceReturnEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPerformanceReturnService extends IBaseService<PerformanceReturnEntity> {

    CommonResponse<String> pushDataToFinance(Long id);

    void handMQMessageReturn(String s);
}
