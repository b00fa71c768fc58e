/*
 * Service for settlement detail entities that takes all of its behaviour from BaseServiceImpl,
 * bound to PurchaseSettlementDetailMapper for data access.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.service.impl;

import com.lorlalio.business.proequipmentcorppur.settlement.bean.PurchaseSettlementDetailEntity;
import com.lorlalio.business.proequipmentcorppur.settlement.mapper.PurchaseSettlementDetailMapper;
import com.lorlalio.business.proequipmentcorppur.settlement.service.IPurchaseSettlementDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as purchaseSettlementDetailService, distinct from the workflow hook bean
 * purchaseSettlementDetail.
 */
@Service("purchaseSettlementDetailService")
public class PurchaseSettlementDetailServiceImpl extends BaseServiceImpl<PurchaseSettlementDetailMapper, PurchaseSettlementDetailEntity> implements IPurchaseSettlementDetailService {
}
