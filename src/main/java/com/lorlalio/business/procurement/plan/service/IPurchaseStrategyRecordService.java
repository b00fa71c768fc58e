/*
 * Service contract typed to PurchaseStrategyRecordEntity with nothing beyond IBaseService's
 * methods; PurchaseStrategyRecordServiceImpl implements it.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.PurchaseStrategyRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseStrategyRecordService extends IBaseService<PurchaseStrategyRecordEntity> {
}
