/*
 * Service for plan-change detail rows. It adds nothing to the generic BaseServiceImpl, whose
 * inherited methods work through ManagePlanDetailChangeMapper on ManagePlanDetailChangeEntity.
 */
package com.lorlalio.business.managePlan.service.impl;

import com.lorlalio.business.managePlan.bean.ManagePlanDetailChangeEntity;
import com.lorlalio.business.managePlan.mapper.ManagePlanDetailChangeMapper;
import com.lorlalio.business.managePlan.service.IManagePlanDetailChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("managePlanDetailChangeService")
public class ManagePlanDetailChangeServiceImpl extends BaseServiceImpl<ManagePlanDetailChangeMapper, ManagePlanDetailChangeEntity> implements IManagePlanDetailChangeService {
}
