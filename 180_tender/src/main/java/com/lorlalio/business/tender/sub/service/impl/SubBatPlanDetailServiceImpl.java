/*
 * Spring service bean named subBatPlanDetailService that declares no members, so every method it
 * offers comes from BaseServiceImpl, bound to SubBatPlanDetailMapper and SubBatPlanDetailEntity,
 * or from ISubBatPlanDetailService.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubBatPlanDetailEntity;
import com.lorlalio.business.tender.sub.mapper.SubBatPlanDetailMapper;
import com.lorlalio.business.tender.sub.service.ISubBatPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subBatPlanDetailService")
public class SubBatPlanDetailServiceImpl extends BaseServiceImpl<SubBatPlanDetailMapper, SubBatPlanDetailEntity> implements ISubBatPlanDetailService {

}
