/*
 * Serves SrmPlanTaskFeedbackEntity records through the generic BaseServiceImpl bound to
 * SrmPlanTaskFeedbackMapper and adds no methods, so every operation comes from the base class.
 */
package com.lorlalio.business.market.service.impl.planworkbench;

import com.lorlalio.business.market.bean.planworkbench.SrmPlanTaskFeedbackEntity;
import com.lorlalio.business.market.mapper.planworkbench.SrmPlanTaskFeedbackMapper;
import com.lorlalio.business.market.service.planworkbench.ISrmPlanTaskFeedbackService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit name replaces Spring's default srmPlanTaskFeedbackServiceImpl, so injection by name
 * must use srmPlanTaskFeedbackService.
 */
@Service("srmPlanTaskFeedbackService")
public class SrmPlanTaskFeedbackServiceImpl extends BaseServiceImpl<SrmPlanTaskFeedbackMapper, SrmPlanTaskFeedbackEntity> implements ISrmPlanTaskFeedbackService {
}
