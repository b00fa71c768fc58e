/*
 * Service for batch plan repair entities, declaring nothing beyond the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.BatchPlanRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBatchPlanRepairService extends IBaseService<BatchPlanRepairEntity> {
}
