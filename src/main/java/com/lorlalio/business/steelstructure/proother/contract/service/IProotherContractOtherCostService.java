/*
 * Service for contract other-cost entities. Beyond the generic base service, it adds deleting many
 * records by a list of ids.
 */
package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ContractOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 合同其他费用
 */
public interface IProotherContractOtherCostService extends IBaseService<ContractOtherCostEntity> {

    void deleteByIds(List<Long> ids);
}
