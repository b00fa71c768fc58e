package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 采购计划清单
 *
 */
public interface IPurchasePlanDetailService extends IBaseService<PurchasePlanDetailEntity> {

}
