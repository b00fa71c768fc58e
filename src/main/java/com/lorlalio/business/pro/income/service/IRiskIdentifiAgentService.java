package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.RiskIdentifiAgentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IRiskIdentifiAgentService
 */
public interface IRiskIdentifiAgentService extends IBaseService<RiskIdentifiAgentEntity> {
}
