/*
 * Declares the service for material contract item rows, adding to IBaseService only a bulk delete
 * keyed by contract id.
 */
package com.lorlalio.business.material.service;

import com.lorlalio.business.material.bean.MaterialContractItemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialContractItemService extends IBaseService<MaterialContractItemEntity> {

    /**
     * Removes the rows of the contract.
     */
    void deleteByContractId(Long contractId);
}
