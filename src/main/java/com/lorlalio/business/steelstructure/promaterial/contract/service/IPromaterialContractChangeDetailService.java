/*
 * Binds the generic base service to PromaterialContractChangeDetailEntity and adds no methods, so
 * all operations come from IBaseService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractChangeDetailService extends IBaseService<PromaterialContractChangeDetailEntity> {
}
