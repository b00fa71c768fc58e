/*
 * Service contract for ContractOtherCostEntity that adds nothing beyond the inherited base service
 * methods.
 */
package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.ContractOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractOtherCostService extends IBaseService<ContractOtherCostEntity> {

}
