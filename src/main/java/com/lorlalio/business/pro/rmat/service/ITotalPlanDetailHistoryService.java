package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.TotalPlanDetailHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 租赁总计划版本明细 服务类
 * </p>
 *
 */
public interface ITotalPlanDetailHistoryService extends IBaseService<TotalPlanDetailHistoryEntity> {

}
