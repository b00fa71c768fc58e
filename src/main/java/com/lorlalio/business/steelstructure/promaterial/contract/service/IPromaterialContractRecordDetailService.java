/*
 * Binds the generic base service to PromaterialContractRecordDetailEntity and adds no methods, so
 * all operations come from IBaseService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractRecordDetailService  extends IBaseService<PromaterialContractRecordDetailEntity>{

}
