package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.ProjectCapitalPaymentPlanEntity;
import com.lorlalio.business.promaterial.finance.mapper.ProjectCapitalPaymentPlanMapper;
import com.lorlalio.business.promaterial.finance.service.IProjectCapitalPaymentPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * ProjectCapitalPaymentPlan service.
 */
public interface IProjectCapitalPaymentPlanService extends IBaseService<ProjectCapitalPaymentPlanEntity> {
}
