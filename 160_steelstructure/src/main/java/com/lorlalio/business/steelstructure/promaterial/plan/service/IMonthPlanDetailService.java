package com.lorlalio.business.steelstructure.promaterial.plan.service;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MonthPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 月度成本控制计划-混凝土采购计划明细服务接口类
 */
public interface IMonthPlanDetailService extends IBaseService<MonthPlanDetailEntity> {

}
