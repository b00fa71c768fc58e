/*
 * Service contract for CostReimburseDetailEntity that adds no methods beyond those of
 * IBaseService.
 */
package com.lorlalio.business.cost.service;

import com.lorlalio.business.cost.bean.CostReimburseDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICostReimburseDetailService extends IBaseService<CostReimburseDetailEntity> {
}
