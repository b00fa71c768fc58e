/*
 * Service type for ContractOtherCostEntity that adds one batch operation keyed by cost ids.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.ContractOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 合同其他计价 服务类
 * </p>
 *
 */
public interface IContractOtherCostService extends IBaseService<ContractOtherCostEntity> {

    /**
     * Takes every target id in one list instead of one call per cost.
     */
    void deleteByIds(List<Long> costIds);
    
}
