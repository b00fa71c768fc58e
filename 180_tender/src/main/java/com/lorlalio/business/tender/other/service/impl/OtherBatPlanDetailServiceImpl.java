/*
 * Spring service registered as otherPlanDetailService for OtherBatPlanDetailEntity rows; it
 * declares no members, so every call, including the queryList the plan service uses, runs
 * inherited BaseServiceImpl code.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherBatPlanDetailEntity;
import com.lorlalio.business.tender.other.mapper.OtherBatPlanDetailMapper;
import com.lorlalio.business.tender.other.service.IOtherBatPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherPlanDetailService")
public class OtherBatPlanDetailServiceImpl extends BaseServiceImpl<OtherBatPlanDetailMapper, OtherBatPlanDetailEntity> implements IOtherBatPlanDetailService {
}
