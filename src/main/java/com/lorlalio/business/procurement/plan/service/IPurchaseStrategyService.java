/*
 * IBaseService narrowed to PurchaseStrategyEntity with no added methods, implemented by
 * PurchaseStrategyServiceImpl.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.PurchaseStrategyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseStrategyService extends IBaseService<PurchaseStrategyEntity> {
}
