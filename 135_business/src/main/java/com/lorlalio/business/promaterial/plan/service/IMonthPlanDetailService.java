/*
 * Service contract for MonthPlanDetailEntity. Its one extra method has the same parameters and
 * map-per-row result as MonthPlanDetailMapper.countDetailTotalNum.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.MonthPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IMonthPlanDetailService extends IBaseService<MonthPlanDetailEntity> {

    List<Map<String,Object>> countDetailTotalNum(Long monthPlanId, List<Long> detailIds, Long projectId);
}
