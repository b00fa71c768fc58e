/*
 * Service contract for TemporaryContractFreezeEntity declaring no methods of its own beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractFreezeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryContractFreezeService extends IBaseService<TemporaryContractFreezeEntity> {


}
