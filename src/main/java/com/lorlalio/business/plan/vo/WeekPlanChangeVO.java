package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 周计划变更 VO (IWeekPlanChangeService's save, detail and history queries); no part reads its members.
 */
public class WeekPlanChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
