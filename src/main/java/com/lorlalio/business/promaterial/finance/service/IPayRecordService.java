/*
 * Service for payment records: saving a record, returning a payment, and sending record notices to
 * either party through a shared message sender.
 */
package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.PayRecordEntity;
import com.lorlalio.business.promaterial.finance.vo.PayRecordVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPayRecordService extends IBaseService<PayRecordEntity> {

    /**
     * batchConfirm in PayContractServiceImpl calls this with isBatchPay true, once for each
     * confirmed request.
     */
    PayRecordVO insertOrUpdate(PayRecordVO vo, boolean isBatchPay);

    PayRecordVO returnPayment(PayRecordVO vo);

    CommonResponse<String> sendPayRecordMsgToCG(Long id);

    CommonResponse<String> sendPayRecordMsgToGF(Long id);

    void sendMsg(List<String> messageType, List<String> user, String msgType, String subject, String content, String tenantId);
}
