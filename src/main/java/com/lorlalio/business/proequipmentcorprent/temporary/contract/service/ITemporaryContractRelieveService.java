/*
 * Service contract for TemporaryContractRelieveEntity declaring no methods of its own beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryContractRelieveService extends IBaseService<TemporaryContractRelieveEntity> {


}
