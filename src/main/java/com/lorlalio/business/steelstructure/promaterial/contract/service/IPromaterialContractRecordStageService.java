/*
 * Binds the generic base service to PromaterialContractRecordStageEntity and adds no methods, so
 * all operations come from IBaseService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordStageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractRecordStageService   extends IBaseService<PromaterialContractRecordStageEntity> {

}
