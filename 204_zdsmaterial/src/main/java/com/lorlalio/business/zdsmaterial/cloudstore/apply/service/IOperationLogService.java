/*
 * Callback contract for operation-log handlers; a handler that does not override
 * handleOperationLog ignores every record.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.apply.service;

import com.lorlalio.business.zdsmaterial.cloudstore.order.vo.AllotOrderOperationRecordVO;

public interface IOperationLogService {
    default void handleOperationLog(String reqParam, AllotOrderOperationRecordVO recordVO){}
}
