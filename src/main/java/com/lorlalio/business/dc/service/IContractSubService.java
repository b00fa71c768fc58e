/*
 * Service contract for ContractSubEntity; its only methods are those inherited from IBaseService.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.ContractSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractSubService extends IBaseService<ContractSubEntity> {

}
