package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.RiskIdentifiHisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IRiskIdentifiHisService
 */
public interface IRiskIdentifiHisService extends IBaseService<RiskIdentifiHisEntity> {
}
