/*
 * Serves SrmPlanTaskEntity records through the generic BaseServiceImpl bound to SrmPlanTaskMapper
 * and adds no methods, so every operation comes from the base class.
 */
package com.lorlalio.business.market.service.impl.planworkbench;

import com.lorlalio.business.market.bean.planworkbench.SrmPlanTaskEntity;
import com.lorlalio.business.market.mapper.planworkbench.SrmPlanTaskMapper;
import com.lorlalio.business.market.service.planworkbench.ISrmPlanTaskService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit name replaces Spring's default srmPlanTaskServiceImpl, so injection by name must
 * use srmPlanTaskService.
 */
@Service("srmPlanTaskService")
public class SrmPlanTaskServiceImpl extends BaseServiceImpl<SrmPlanTaskMapper, SrmPlanTaskEntity> implements ISrmPlanTaskService {
}
