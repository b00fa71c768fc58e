/*
 * Service contract for ContractClauseEntity that adds to IBaseService one bulk delete taking a
 * list of contract ids.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.ContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IContractClauseService extends IBaseService<ContractClauseEntity> {

    /**
     * 根据合同IDS 批量删除数据
     * @param contractIds
     */
   void deleteByIds(List<Long> contractIds);

}
