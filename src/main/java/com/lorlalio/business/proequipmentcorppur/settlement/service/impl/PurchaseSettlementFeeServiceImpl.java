/*
 * Service for settlement fee entities whose behaviour all comes from BaseServiceImpl, using
 * PurchaseSettlementFeeMapper for data access.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.service.impl;

import com.lorlalio.business.proequipmentcorppur.settlement.bean.PurchaseSettlementFeeEntity;
import com.lorlalio.business.proequipmentcorppur.settlement.mapper.PurchaseSettlementFeeMapper;
import com.lorlalio.business.proequipmentcorppur.settlement.service.IPurchaseSettlementFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name purchaseSettlementFeeService keeps it apart from the workflow hook bean
 * purchaseSettlementFee.
 */
@Service("purchaseSettlementFeeService")
public class PurchaseSettlementFeeServiceImpl extends BaseServiceImpl<PurchaseSettlementFeeMapper, PurchaseSettlementFeeEntity> implements IPurchaseSettlementFeeService {
}
