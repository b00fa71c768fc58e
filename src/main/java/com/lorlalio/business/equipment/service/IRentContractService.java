package com.lorlalio.business.equipment.service;

import com.lorlalio.business.equipment.bean.RentContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentContractService extends IBaseService<RentContractEntity> {

    /** Sets the contract's supplementFlag to 1 while it has a supplement, else to 0. */
    void updateContractIsSupplementFlag(Long id);
}
