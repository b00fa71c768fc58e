/*
 * Service contract for rent costs: the base service operations plus removal of all costs of one
 * contract.
 */
package com.lorlalio.business.equipment.service;

import com.lorlalio.business.equipment.bean.RentCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Extends the base service for rent cost entities with a contract-level bulk delete.
 */
public interface IRentCostService extends IBaseService<RentCostEntity> {

    void deleteByContractId(Long id);
}
