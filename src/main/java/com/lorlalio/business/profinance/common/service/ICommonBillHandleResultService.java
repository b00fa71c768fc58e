/*
 * Hook that bill-type services implement to receive a bill handling result. The default method
 * accepts the result and reports true without doing anything.
 */
package com.lorlalio.business.profinance.common.service;

import com.lorlalio.business.profinance.common.vo.BillHandleResultVO;

/**
 *
 * 单据处理结果接口
 *
 */
public interface ICommonBillHandleResultService {

    /**
     * 记录单据处理结果
     * @param billHandleResultVO
     * @return
     */
    default boolean recordBillHandleResult(BillHandleResultVO billHandleResultVO){
        return true;
    }
}
