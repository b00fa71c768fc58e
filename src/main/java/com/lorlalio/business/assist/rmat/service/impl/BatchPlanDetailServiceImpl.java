/*
 * Registers a Spring bean named batchPlanDetailService for batch plan detail entities. It takes
 * all of its behavior from the generic base implementation over BatchPlanDetailMapper and adds
 * nothing of its own.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.BatchPlanDetailEntity;
import com.lorlalio.business.assist.rmat.mapper.BatchPlanDetailMapper;
import com.lorlalio.business.assist.rmat.service.IBatchPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("batchPlanDetailService")
public class BatchPlanDetailServiceImpl extends BaseServiceImpl<BatchPlanDetailMapper, BatchPlanDetailEntity> implements IBatchPlanDetailService {
}
