/*
 * Service contract typed to PurchaseStrategyChangeEntity, declaring no methods beyond
 * IBaseService's; PurchaseStrategyChangeServiceImpl implements it.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.PurchaseStrategyChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseStrategyChangeService extends IBaseService<PurchaseStrategyChangeEntity> {
}
