/*
 * Service for purchase contract detail entities: it inherits generic persistence from
 * BaseServiceImpl over PurchaseContractDetailedMapper and adds bulk deletion by id.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.PurchaseContractDetailedMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseContractDetailedService")
public class PurchaseContractDetailedServiceImpl extends BaseServiceImpl<PurchaseContractDetailedMapper, PurchaseContractDetailedEntity> implements IPurchaseContractDetailedService {

    @Autowired
    private PurchaseContractDetailedMapper contractDetailMapper;
    /**
     * Hands the whole id list to the mapper in one call, with no filtering or validation here.
     */
    @Override
    public void deleteByIds(List<Long> deleteIds) {
        contractDetailMapper.deleteByIds(deleteIds);
    }
}
