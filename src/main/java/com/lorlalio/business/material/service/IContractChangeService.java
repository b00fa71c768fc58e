/*
 * Contract change service that declares no methods beyond those inherited from IBaseService.
 */
package com.lorlalio.business.material.service;

import com.lorlalio.business.material.bean.ContractChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractChangeService extends IBaseService<ContractChangeEntity> {

}
