package com.lorlalio.business.supbusiness.prosub.process.service;

import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingEntity;
import com.lorlalio.business.supbusiness.prosub.process.vo.PicKingVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The subcontractor's material picking bills.
 */
public interface IPickingService extends IBaseService<PicKingEntity> {

    /** Stores a bill pushed by the company (its id is the company's). */
    boolean saveSyncBill(PicKingEntity pickingEntity);

    /** The current tenant's copy of the company's bill sourceId, or null. */
    PicKingEntity getBySourceId(String sourceId);

    /** Signs the bill and tells the company; null on success, else the failure message. */
    String updateBillConfirmState(PicKingVO vo);

    /** Deletes the bill with its files and rows; null on success, else the failure message. */
    String billDel(PicKingEntity pickingEntity);
}
