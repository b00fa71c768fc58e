/*
 * Service for plan-detail history rows. All of its behaviour comes from the generic
 * BaseServiceImpl over its mapper and entity, and the approval callback queries it by target_id
 * and plan_id.
 */
package com.lorlalio.business.managePlan.service.impl;

import com.lorlalio.business.managePlan.bean.ManagePlanDetailChangeHisEntity;
import com.lorlalio.business.managePlan.mapper.ManagePlanDetailChangeHisMapper;
import com.lorlalio.business.managePlan.service.IManagePlanDetailChangeHisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("managePlanDetailChangeHisService")
public class ManagePlanDetailChangeHisServiceImpl extends BaseServiceImpl<ManagePlanDetailChangeHisMapper, ManagePlanDetailChangeHisEntity> implements IManagePlanDetailChangeHisService {
}
