/*
 * Service for contract clause entities. Beyond the generic base service, it adds deleting many
 * records by a list of ids.
 */
package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 合同对应的条款
 */
public interface IProotherContractClauseService extends IBaseService<ContractClauseEntity> {
    void deleteByIds(List<Long> ids);
}
