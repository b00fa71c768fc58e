/*
 * Contract other-cost service, adding a batch delete that takes a list of row ids.
 */
package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ContractOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IContractOtherCostService extends IBaseService<ContractOtherCostEntity> {

    void deleteByIds(List<Long> ids);
}
