/*
 * Declares the year-plan change service over YearPlanChangeEntity: saving a change wrapped in a
 * CommonResponse, two detail views by id, deletion for a list of changes, a change history for an
 * id, and an id lookup from subId and dirIds.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.YearPlanChangeEntity;
import com.lorlalio.business.plan.vo.YearPlanChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IYearPlanChangeService extends IBaseService<YearPlanChangeEntity> {

     CommonResponse<YearPlanChangeVO> saveOrUpdate(YearPlanChangeVO yearPlanChange);

    YearPlanChangeVO queryDetail(Long id);

    YearPlanChangeVO queryDetailChange(Long id);

    //变更删除计划明细表数据
    void deleteYearPlan(List<YearPlanChangeVO> list);

    List<YearPlanChangeVO> queryChangeHistory(Long id);

    List<Long> queryDelIds(Long subId,List<Long> dirIds);
}
