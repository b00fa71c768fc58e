/*
 * Service for the contract payment-clause entity. It takes its generic CRUD from BaseServiceImpl
 * and adds one batch delete, which passes the id list unchanged to the mapper's deleteByIds.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractPaymentClauseEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.PurchaseContractPaymentClauseMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractPaymentClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseContractPaymentClauseService")
public class PurchaseContractPaymentClauseServiceImpl extends BaseServiceImpl<PurchaseContractPaymentClauseMapper, PurchaseContractPaymentClauseEntity> implements IPurchaseContractPaymentClauseService {
    /**
     * Mapper injected by type and used only by deleteByIds, so that mapper decides what an empty
     * or null id list does.
     */
    @Autowired
    private PurchaseContractPaymentClauseMapper contractPaymentMapper;

    @Override
    public void deleteByIds(List<Long> ids) {
        contractPaymentMapper.deleteByIds(ids);
    }
}
