/*
 * Service contract for ProductionPlanEntity records that adds nothing to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ProductionPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProductionPlanService extends IBaseService<ProductionPlanEntity> {

}
