/*
 * Gets all of its behaviour from BaseServiceImpl typed to SupplementPayPlanMapper and
 * SupplementPayPlanEntity; because the class is empty and concrete, every abstract method of
 * ISupplementPayPlanService must come from that base class.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.business.other.bean.SupplementPayPlanEntity;
import com.lorlalio.business.other.mapper.SupplementPayPlanMapper;
import com.lorlalio.business.other.service.ISupplementPayPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean supplementPayPlanService.
 */
@Service("supplementPayPlanService")
public class SupplementPayPlanServiceImpl extends BaseServiceImpl<SupplementPayPlanMapper, SupplementPayPlanEntity> implements ISupplementPayPlanService {
}
