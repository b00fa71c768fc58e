/*
 * Adds contractTime to the base service for PurchaseContractEntity; PurchaseContractServiceImpl
 * implements it as a single bulk stage update.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.PurchaseContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseContractService extends IBaseService<PurchaseContractEntity> {

    /** 合同到期：结束日已过的合同标为已到期（stage 1） */
    void contractTime();
}
