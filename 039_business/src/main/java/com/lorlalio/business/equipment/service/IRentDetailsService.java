/*
 * Service contract for rent details: the base service operations plus removal of all details of
 * one contract.
 */
package com.lorlalio.business.equipment.service;

import com.lorlalio.business.equipment.bean.RentDetailsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentDetailsService extends IBaseService<RentDetailsEntity> {

    void deleteByContractId(Long id);
}
