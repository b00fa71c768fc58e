/*
 * Service contract for CostAdjustDetailEntity that adds no methods to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.CostAdjustDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICostAdjustDetailService extends IBaseService<CostAdjustDetailEntity> {
}
