/*
 * Binds the generic base service to PromaterialContractRecordClauseEntity and adds no methods, so
 * all operations come from IBaseService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractRecordClauseService extends IBaseService<PromaterialContractRecordClauseEntity> {
}
