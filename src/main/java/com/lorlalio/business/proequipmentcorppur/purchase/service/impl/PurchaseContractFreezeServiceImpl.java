/*
 * Service for contract freeze bills. It takes its generic CRUD from BaseServiceImpl and adds one
 * lookup, selectMaxDateFreeze, which the freeze workflow callbacks use to tell whether a bill is
 * its contract's newest.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractFreezeEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.PurchaseContractFreezeMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractFreezeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseContractFreezeService")
public class PurchaseContractFreezeServiceImpl extends BaseServiceImpl<PurchaseContractFreezeMapper, PurchaseContractFreezeEntity> implements IPurchaseContractFreezeService {
    @Autowired
    PurchaseContractFreezeMapper freezeMapper;

    /**
     * Forwards the contract id to the mapper query unchanged; which row comes back, and whether
     * null is possible, is decided by that query.
     */
    @Override
    public PurchaseContractFreezeEntity selectMaxDateFreeze(Long contractId) {
        return freezeMapper.selectMaxDateFreeze(contractId);
    }
}
