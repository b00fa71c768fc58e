package com.lorlalio.business.material.service;

import com.lorlalio.business.material.bean.InstoreBillEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The store management's list of direct in-store bills, kept from the approved straight in/out bills.
 */
public interface IInstoreBillService extends IBaseService<InstoreBillEntity> {

    /**
     * Lists the approved bill (an in-store bill) among the direct in-store bills, in place of what it listed before.
     */
    void pushInstoreManage(Long billId);

    /**
     * Whether the bill may be taken back: no out-store line takes its materials.
     */
    boolean instoreIsRevoke(Long billId);

    /**
     * Takes the bill off the list.
     */
    void deleteInstoreBill(Long billId);
}
