package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.RiskIdentifiHisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  历史记录(标识、非标识) 服务类
 * </p>
 *
 */
public interface IRiskIdentifiHisService extends IBaseService<RiskIdentifiHisEntity> {

}
