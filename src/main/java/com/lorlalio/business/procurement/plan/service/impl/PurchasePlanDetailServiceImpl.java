/*
 * Spring registers this class as the bean purchasePlanDetailService; it pairs
 * PurchasePlanDetailMapper with PurchasePlanDetailEntity through BaseServiceImpl and defines no
 * members, so its behaviour is inherited.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.procurement.plan.mapper.PurchasePlanDetailMapper;
import com.lorlalio.business.procurement.plan.service.IPurchasePlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("purchasePlanDetailService")
public class PurchasePlanDetailServiceImpl extends BaseServiceImpl<PurchasePlanDetailMapper, PurchasePlanDetailEntity> implements IPurchasePlanDetailService {
}
