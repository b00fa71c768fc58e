/*
 * Implements IPurchaseStrategyRecordService by binding PurchaseStrategyRecordMapper and
 * PurchaseStrategyRecordEntity to BaseServiceImpl, with no members of its own; lookups by name
 * depend on the literal purchaseStrategyRecordService in @Service.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.PurchaseStrategyRecordEntity;
import com.lorlalio.business.procurement.plan.mapper.PurchaseStrategyRecordMapper;
import com.lorlalio.business.procurement.plan.service.IPurchaseStrategyRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("purchaseStrategyRecordService")
public class PurchaseStrategyRecordServiceImpl extends BaseServiceImpl<PurchaseStrategyRecordMapper, PurchaseStrategyRecordEntity> implements IPurchaseStrategyRecordService {
}
