/*
 * Binds IBaseService to PurchasePlanDetailEntity and declares no further methods, so callers see
 * only the inherited ones.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchasePlanDetailService extends IBaseService<PurchasePlanDetailEntity> {
}
