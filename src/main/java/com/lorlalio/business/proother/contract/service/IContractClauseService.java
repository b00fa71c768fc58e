/*
 * Contract clause service. deleteByIds lets an effective change drop the contract's old clauses
 * before it inserts its own.
 */
package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IContractClauseService extends IBaseService<ContractClauseEntity> {

    void deleteByIds(List<Long> ids);
}
