package com.lorlalio.business.managePlan.service;

import com.lorlalio.business.managePlan.bean.ManagePlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 分包总计划变更明细表 服务类
 * </p>
 *
 */
public interface IManagePlanDetailChangeService extends IBaseService<ManagePlanDetailChangeEntity> {

}
