/*
 * Service for batch plan detail entities, declaring nothing beyond the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.BatchPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBatchPlanDetailService extends IBaseService<BatchPlanDetailEntity> {
}
