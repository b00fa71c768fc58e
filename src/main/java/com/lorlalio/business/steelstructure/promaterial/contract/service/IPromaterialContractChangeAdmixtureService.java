/*
 * Binds the generic base service to PromaterialContractChangeAdmixtureEntity and adds no methods,
 * so all operations come from IBaseService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeAdmixtureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractChangeAdmixtureService extends IBaseService<PromaterialContractChangeAdmixtureEntity> {
}
