/*
 * Service for purchase contract clause entities: it inherits generic persistence from
 * BaseServiceImpl over PurchaseContractClauseMapper and adds bulk deletion by id.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractClauseEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.PurchaseContractClauseMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseContractClauseService")
public class PurchaseContractClauseServiceImpl extends BaseServiceImpl<PurchaseContractClauseMapper, PurchaseContractClauseEntity> implements IPurchaseContractClauseService {

    @Autowired
    private PurchaseContractClauseMapper contractClauseMapper;
    /**
     * Passes the whole id list to the mapper in one call, with no filtering or validation here.
     */
    @Override
    public void deleteByIds(List<Long> deleteIds) {
        contractClauseMapper.deleteByIds(deleteIds);
    }
}
