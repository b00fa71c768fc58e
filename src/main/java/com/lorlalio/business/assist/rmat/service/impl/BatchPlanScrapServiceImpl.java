/*
 * Registers a Spring bean named batchPlanScrapService for batch plan scrap entities. It takes all
 * of its behavior from the generic base implementation over BatchPlanScrapMapper and adds nothing.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.BatchPlanScrapEntity;
import com.lorlalio.business.assist.rmat.mapper.BatchPlanScrapMapper;
import com.lorlalio.business.assist.rmat.service.IBatchPlanScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("batchPlanScrapService")
public class BatchPlanScrapServiceImpl extends BaseServiceImpl<BatchPlanScrapMapper, BatchPlanScrapEntity> implements IBatchPlanScrapService {
}
