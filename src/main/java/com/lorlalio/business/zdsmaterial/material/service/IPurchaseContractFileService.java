package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.PurchaseContractFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Generic base service for PurchaseContractFileEntity, with no operations of its own.
 */
public interface IPurchaseContractFileService extends IBaseService<PurchaseContractFileEntity> {

}
