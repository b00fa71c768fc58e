/*
 * Service contract for freeze/unfreeze records, adding to the base service a per-contract
 * selectMaxDateFreeze lookup that returns one record.
 */
package com.lorlalio.business.steelstructure.proother.freeze.service;

import com.lorlalio.business.proother.freeze.bean.FreezeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProotherFreezeService extends IBaseService<FreezeEntity> {

    public FreezeEntity selectMaxDateFreeze(Long contractId);
}
