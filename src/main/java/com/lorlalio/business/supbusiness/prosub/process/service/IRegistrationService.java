package com.lorlalio.business.supbusiness.prosub.process.service;

import com.lorlalio.business.supbusiness.prosub.process.bean.RegistrationEntity;
import com.lorlalio.business.supbusiness.prosub.process.vo.RegistrationVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The subcontractor's odd-job registrations.
 */
public interface IRegistrationService extends IBaseService<RegistrationEntity> {

    /** Stores a bill pushed by the company (its id is the company's). */
    boolean saveSyncBill(RegistrationEntity registrationEntity);

    /** The current tenant's copy of the company's bill sourceId, or null. */
    RegistrationEntity getBySourceId(String sourceId);

    /** Signs the bill and tells the company; null on success, else the failure message. */
    String updateBillConfirmState(RegistrationVO vo);

    /** Deletes the bill with its files and rows; null on success, else the failure message. */
    String billDel(RegistrationEntity registrationEntity);
}
