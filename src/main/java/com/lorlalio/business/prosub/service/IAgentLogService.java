package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.AgentLogEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 *
 * @ClassName: IAgentLogService
 * @Description: 问答记录接口
 *
 */
public interface IAgentLogService extends IBaseService<AgentLogEntity> {
}
