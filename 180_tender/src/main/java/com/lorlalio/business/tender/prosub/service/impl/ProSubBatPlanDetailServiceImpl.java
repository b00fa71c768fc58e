/*
 * Registers the Spring bean proSubBatPlanDetailService for ProSubBatPlanDetailEntity rows, with
 * all data access inherited from BaseServiceImpl through ProSubBatPlanDetailMapper.
 * ProSubBatPlanServiceImpl calls its queryList to load plan details by planId.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProSubBatPlanDetailEntity;
import com.lorlalio.business.tender.prosub.mapper.ProSubBatPlanDetailMapper;
import com.lorlalio.business.tender.prosub.service.IProSubBatPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("proSubBatPlanDetailService")
public class ProSubBatPlanDetailServiceImpl extends BaseServiceImpl<ProSubBatPlanDetailMapper, ProSubBatPlanDetailEntity> implements IProSubBatPlanDetailService {
}
