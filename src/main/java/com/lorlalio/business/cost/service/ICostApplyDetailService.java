/*
 * Service contract for CostApplyDetailEntity that adds no methods beyond those of IBaseService.
 */
package com.lorlalio.business.cost.service;

import com.lorlalio.business.cost.bean.CostApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICostApplyDetailService extends IBaseService<CostApplyDetailEntity> {
}
