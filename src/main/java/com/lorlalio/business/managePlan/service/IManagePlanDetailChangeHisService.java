package com.lorlalio.business.managePlan.service;

import com.lorlalio.business.managePlan.bean.ManagePlanDetailChangeHisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 分包总计划变更明细历史表 服务类
 * </p>
 *
 */
public interface IManagePlanDetailChangeHisService extends IBaseService<ManagePlanDetailChangeHisEntity> {

}
