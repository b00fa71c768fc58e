/*
 * Registers a Spring bean named batchPlanRepairService for batch plan repair entities. It takes
 * all of its behavior from the generic base implementation over BatchPlanRepairMapper and adds
 * nothing.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.BatchPlanRepairEntity;
import com.lorlalio.business.assist.rmat.mapper.BatchPlanRepairMapper;
import com.lorlalio.business.assist.rmat.service.IBatchPlanRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("batchPlanRepairService")
public class BatchPlanRepairServiceImpl extends BaseServiceImpl<BatchPlanRepairMapper, BatchPlanRepairEntity> implements IBatchPlanRepairService {
}
