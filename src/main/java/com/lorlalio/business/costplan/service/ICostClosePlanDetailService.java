/*
 * Declares the service contract for CostClosePlanDetailEntity records, adding nothing beyond the
 * generic IBaseService operations.
 */
package com.lorlalio.business.costplan.service;

import com.lorlalio.business.costplan.bean.CostClosePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICostClosePlanDetailService extends IBaseService<CostClosePlanDetailEntity> {
}
