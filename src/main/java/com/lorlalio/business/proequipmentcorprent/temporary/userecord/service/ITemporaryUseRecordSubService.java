/*
 * Adds to the base service for detail rows one bulk operation that sets the settle flag.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.userecord.service;

import com.lorlalio.business.proequipmentcorprent.temporary.userecord.bean.TemporaryUseRecordSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ITemporaryUseRecordSubService extends IBaseService<TemporaryUseRecordSubEntity> {
    /**
     * The raw List accepts ids of any type.
     */
    public void updateSettleFlag(List ids, Integer settleFlag);

}
