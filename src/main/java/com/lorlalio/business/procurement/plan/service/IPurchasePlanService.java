/*
 * IBaseService typed to PurchasePlanEntity and declaring no methods; PurchasePlanServiceImpl
 * implements it.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.PurchasePlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchasePlanService extends IBaseService<PurchasePlanEntity> {
}
