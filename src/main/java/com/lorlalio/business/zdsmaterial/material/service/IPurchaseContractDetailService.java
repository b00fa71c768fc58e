package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.PurchaseContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Generic base service for PurchaseContractDetailEntity, with no operations of its own.
 */
public interface IPurchaseContractDetailService extends IBaseService<PurchaseContractDetailEntity> {

}
