/*
 * Declares the service for material contract other-cost rows, adding to IBaseService only a bulk
 * delete keyed by contract id.
 */
package com.lorlalio.business.material.service;

import com.lorlalio.business.material.bean.MaterialContractOtherCostSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialContractOtherCostSubService extends IBaseService<MaterialContractOtherCostSubEntity> {

    /**
     * Removes the rows of the contract.
     */
    void deleteByContractId(Long contractId);
}
