/*
 * Binds the generic base service to PromaterialContractRecordAdmixtureEntity and adds no methods,
 * so all operations come from IBaseService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordAdmixtureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractRecordAdmixtureService extends IBaseService<PromaterialContractRecordAdmixtureEntity> {
}
