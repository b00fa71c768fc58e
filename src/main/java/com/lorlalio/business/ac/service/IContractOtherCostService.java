/*
 * Service contract for ContractOtherCostEntity records; every operation is inherited from
 * IBaseService.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.ContractOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractOtherCostService extends IBaseService<ContractOtherCostEntity> {

}
