/*
 * Declares the freeze service: the base CRUD service plus the same contract-id lookup the mapper
 * offers.
 */
package com.lorlalio.business.contract.freeze.service;

import com.lorlalio.business.contract.freeze.bean.FreezeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFreezeService extends IBaseService<FreezeEntity> {
    FreezeEntity selectMaxDateFreeze(Long contractId);
}
