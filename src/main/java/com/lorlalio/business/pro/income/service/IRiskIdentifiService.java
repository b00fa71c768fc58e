package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.RiskIdentifiEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IRiskIdentifiService
 */
public interface IRiskIdentifiService extends IBaseService<RiskIdentifiEntity> {
}
