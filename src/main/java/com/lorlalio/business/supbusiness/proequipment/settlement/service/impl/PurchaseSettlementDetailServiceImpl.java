/*
 * Exposes the inherited mapper-backed create, read, update and delete operations of
 * BaseServiceImpl for purchase settlement detail rows through IPurchaseSettlementDetailService,
 * and adds no logic of its own.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.service.impl;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.PurchaseSettlementDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.mapper.PurchaseSettlementDetailMapper;
import com.lorlalio.business.supbusiness.proequipment.settlement.service.IPurchaseSettlementDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Every behaviour comes from the base template, bound to this mapper and entity.
 */
@Service("purchaseSettlementDetailService")
public class PurchaseSettlementDetailServiceImpl extends BaseServiceImpl<PurchaseSettlementDetailMapper, PurchaseSettlementDetailEntity> implements IPurchaseSettlementDetailService {
}
