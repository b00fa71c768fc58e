package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.TotalPlanDetailHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 总进度计划明细历史服务接口
 *
 */
public interface ITotalPlanDetailHistoryService extends IBaseService<TotalPlanDetailHistoryEntity> {
}
