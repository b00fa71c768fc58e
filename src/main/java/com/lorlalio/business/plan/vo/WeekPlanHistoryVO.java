package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 周计划历史 VO (IWeekPlanHistoryService.queryDetailHistory); no part reads its members.
 */
public class WeekPlanHistoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
