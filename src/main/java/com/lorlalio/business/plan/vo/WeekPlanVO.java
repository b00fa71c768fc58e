package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 周计划 VO (IWeekPlanService's save and detail queries); no part reads its members.
 */
public class WeekPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
