/*
 * Implements IPurchaseStrategyChangeService by binding PurchaseStrategyChangeMapper and
 * PurchaseStrategyChangeEntity to BaseServiceImpl, with no members of its own; lookups by name
 * depend on the literal purchaseStrategyChangeService in @Service.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.PurchaseStrategyChangeEntity;
import com.lorlalio.business.procurement.plan.mapper.PurchaseStrategyChangeMapper;
import com.lorlalio.business.procurement.plan.service.IPurchaseStrategyChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("purchaseStrategyChangeService")
public class PurchaseStrategyChangeServiceImpl extends BaseServiceImpl<PurchaseStrategyChangeMapper, PurchaseStrategyChangeEntity> implements IPurchaseStrategyChangeService {
}
