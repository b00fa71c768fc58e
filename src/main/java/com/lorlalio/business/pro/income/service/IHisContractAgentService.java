package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.HisContractAgentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 老系统历史合同-代理Service接口定义
 *
 */
public interface IHisContractAgentService extends IBaseService<HisContractAgentEntity> {
}
