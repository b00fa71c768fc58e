/*
 * Binds the generic base service to PromaterialContractRecordEntity and adds no methods, so all
 * its operations come from IBaseService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractRecordService  extends IBaseService<PromaterialContractRecordEntity> {

}
