package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.RiskIdentifiAgentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IRiskIdentifiAgentService extends IBaseService<RiskIdentifiAgentEntity> {

}
