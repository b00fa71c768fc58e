/*
 * Binds the generic base service to PromaterialContractChangeFeeEntity and adds no methods, so all
 * its operations come from IBaseService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractChangeFeeService extends IBaseService<PromaterialContractChangeFeeEntity> {
}
