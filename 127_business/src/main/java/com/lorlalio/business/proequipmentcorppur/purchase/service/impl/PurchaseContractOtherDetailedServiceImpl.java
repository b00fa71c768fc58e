/*
 * Service for the contract other-detail entity. It takes its generic CRUD from BaseServiceImpl and
 * adds one batch delete, which passes the id list unchanged to the mapper's deleteByIds.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractOtherDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.PurchaseContractOtherDetailedMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractOtherDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseContractOtherDetailedService")
public class PurchaseContractOtherDetailedServiceImpl extends BaseServiceImpl<PurchaseContractOtherDetailedMapper, PurchaseContractOtherDetailedEntity> implements IPurchaseContractOtherDetailedService {
    /**
     * Mapper injected by type and used only by deleteByIds, so that mapper decides what an empty
     * or null id list does.
     */
    @Autowired
    private PurchaseContractOtherDetailedMapper contractOtherCostMapper;

    @Override
    public void deleteByIds(List<Long> ids) {
        contractOtherCostMapper.deleteByIds(ids);
    }
}
