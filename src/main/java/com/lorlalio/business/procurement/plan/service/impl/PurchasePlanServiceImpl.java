/*
 * Implements IPurchasePlanService by giving BaseServiceImpl the PurchasePlanMapper and
 * PurchasePlanEntity types; the empty body means nothing here overrides the base class.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.PurchasePlanEntity;
import com.lorlalio.business.procurement.plan.mapper.PurchasePlanMapper;
import com.lorlalio.business.procurement.plan.service.IPurchasePlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("purchasePlanService")
public class PurchasePlanServiceImpl extends BaseServiceImpl<PurchasePlanMapper, PurchasePlanEntity> implements IPurchasePlanService {
}
