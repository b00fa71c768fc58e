package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.PurchaseContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Generic base service for PurchaseContractEntity, with no operations of its own.
 */
public interface IPurchaseContractService extends IBaseService<PurchaseContractEntity> {

}
