/*
 * Service type for ContractClauseEntity that adds one batch operation keyed by clause ids.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.ContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 合同清单条款 服务类
 * </p>
 *
 */
public interface IContractClauseService extends IBaseService<ContractClauseEntity> {

    /**
     * Takes every target id in one list instead of one call per clause.
     */
    void deleteByIds(List<Long> clauseIds);
    
}
