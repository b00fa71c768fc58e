/*
 * Service contract for rent clauses: the base service operations plus removal of all clauses of
 * one contract.
 */
package com.lorlalio.business.equipment.service;

import com.lorlalio.business.equipment.bean.RentClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentClauseService extends IBaseService<RentClauseEntity> {

    void deleteByContractId(Long id);
}
