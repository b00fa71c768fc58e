/*
 * Spring bean registered as materialBatchPlanDetailService that serves batch plan detail rows
 * entirely through the shared BaseServiceImpl operations, bound to MaterialBatchPlanDetailMapper
 * and its entity, adding no logic of its own.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialBatchPlanDetailEntity;
import com.lorlalio.business.assist.material.mapper.MaterialBatchPlanDetailMapper;
import com.lorlalio.business.assist.material.service.IMaterialBatchPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialBatchPlanDetailService")
public class MaterialBatchPlanDetailServiceImpl extends BaseServiceImpl<MaterialBatchPlanDetailMapper, MaterialBatchPlanDetailEntity> implements IMaterialBatchPlanDetailService {
}
