package com.lorlalio.business.temporary.userecord.service;

import com.lorlalio.business.temporary.userecord.bean.TemporaryUseRecordSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ITemporaryUseRecordSubService extends IBaseService<TemporaryUseRecordSubEntity> {

    /**
     * Writes the settle flag to the listed use record rows; nothing for an empty list.
     */
    void updateSettleFlag(List<Long> ids, Integer settleFlag);
}
