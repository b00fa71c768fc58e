/*
 * Binds the generic base service to PromaterialContractRecordFeeEntity and adds no methods, so all
 * its operations come from IBaseService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractRecordFeeService extends IBaseService<PromaterialContractRecordFeeEntity> {
}
