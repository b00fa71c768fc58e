/*
 * Binds the generic base service to PromaterialContractChangeStageEntity and adds no methods, so
 * all operations come from IBaseService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeStageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractChangeStageService  extends IBaseService<PromaterialContractChangeStageEntity>{

}
