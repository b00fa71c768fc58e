/*
 * Declares four void operations, each taking one value object for a project, a contract, a payment
 * or a payment reimbursement; implementations can report outcomes only through side effects or
 * thrown exceptions.
 */
package com.lorlalio.business.sync.service;

import com.lorlalio.business.sync.vo.SyncContractVO;
import com.lorlalio.business.sync.vo.SyncPayReimburseVO;
import com.lorlalio.business.sync.vo.SyncPaymentVO;
import com.lorlalio.business.sync.vo.SyncProjectVO;

/**
 * 同步服务接口
 */
public interface ISyncService {
    void syncProject(SyncProjectVO syncProjectVO);

    void syncContract(SyncContractVO syncContractVO);

    void syncPayment(SyncPaymentVO syncPaymentVO);

    void syncPayReimburse(SyncPayReimburseVO syncPayReimburseVO);
}
