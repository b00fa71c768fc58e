package com.lorlalio.business.supbusiness.prosub.process.service;

import com.lorlalio.business.supbusiness.prosub.process.bean.MeasureEntity;
import com.lorlalio.business.supbusiness.prosub.process.vo.MeasureVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The subcontractor's measurement bills.
 */
public interface IMeasureService extends IBaseService<MeasureEntity> {

    /** Stores a bill pushed by the company (its id is the company's). */
    boolean saveSyncBill(MeasureEntity measureEntity);

    /** The current tenant's copy of the company's bill sourceId, or null. */
    MeasureEntity getBySourceId(String sourceId);

    /** Signs the bill and tells the company; null on success, else the failure message. */
    String updateBillConfirmState(MeasureVO vo);

    /** Deletes the bill with its files and rows; null on success, else the failure message. */
    String billDel(MeasureEntity measureEntity);
}
