/*
 * Exposes the inherited mapper-backed create, read, update and delete operations for purchase
 * settlement fee rows through IPurchaseSettlementFeeService, with no added logic.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.service.impl;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.PurchaseSettlementFeeEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.mapper.PurchaseSettlementFeeMapper;
import com.lorlalio.business.supbusiness.proequipment.settlement.service.IPurchaseSettlementFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All behaviour is inherited from BaseServiceImpl, bound to the fee mapper and entity.
 */
@Service("purchaseSettlementFeeService")
public class PurchaseSettlementFeeServiceImpl extends BaseServiceImpl<PurchaseSettlementFeeMapper, PurchaseSettlementFeeEntity> implements IPurchaseSettlementFeeService {
}
