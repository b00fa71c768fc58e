package com.lorlalio.business.techmanagement.service;

import com.lorlalio.business.techmanagement.bean.ProfitPointEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 创效点策划
 */
public interface IProfitPointService extends IBaseService<ProfitPointEntity> {
}
