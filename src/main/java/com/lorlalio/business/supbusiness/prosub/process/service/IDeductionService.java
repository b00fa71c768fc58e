package com.lorlalio.business.supbusiness.prosub.process.service;

import com.lorlalio.business.supbusiness.prosub.process.bean.DeductionEntity;
import com.lorlalio.business.supbusiness.prosub.process.vo.DeductionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The subcontractor's reward and deduction bills.
 */
public interface IDeductionService extends IBaseService<DeductionEntity> {

    /** Stores a bill pushed by the company (its id is the company's). */
    boolean saveSyncBill(DeductionEntity deductionEntity);

    /** The current tenant's copy of the company's bill sourceId, or null. */
    DeductionEntity getBySourceId(String sourceId);

    /** Signs the bill and tells the company; null on success, else the failure message. */
    String updateBillConfirmState(DeductionVO vo);

    /** Deletes the bill with its files and rows; null on success, else the failure message. */
    String billDel(DeductionEntity deductionEntity);
}
