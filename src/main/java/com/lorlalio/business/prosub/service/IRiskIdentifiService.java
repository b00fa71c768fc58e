package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.RiskIdentifiEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  风险标识 服务类
 * </p>
 *
 */
public interface IRiskIdentifiService extends IBaseService<RiskIdentifiEntity> {

}
