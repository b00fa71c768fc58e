/*
 * Spring bean purchaseStrategyService, which pairs PurchaseStrategyMapper with
 * PurchaseStrategyEntity through BaseServiceImpl; with an empty body it overrides nothing and adds
 * nothing.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.PurchaseStrategyEntity;
import com.lorlalio.business.procurement.plan.mapper.PurchaseStrategyMapper;
import com.lorlalio.business.procurement.plan.service.IPurchaseStrategyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("purchaseStrategyService")
public class PurchaseStrategyServiceImpl extends BaseServiceImpl<PurchaseStrategyMapper, PurchaseStrategyEntity> implements IPurchaseStrategyService {
}
