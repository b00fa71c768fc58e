/*
 * Declares the service contract for CostClosePlanEntity records, with only the inherited
 * IBaseService operations.
 */
package com.lorlalio.business.costplan.service;

import com.lorlalio.business.costplan.bean.CostClosePlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICostClosePlanService extends IBaseService<CostClosePlanEntity> {
}
