/*
 * Binds the generic base service to PromaterialContractChangeClauseEntity and adds no methods, so
 * all operations come from IBaseService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractChangeClauseService extends IBaseService<PromaterialContractChangeClauseEntity> {

}
