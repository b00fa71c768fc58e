package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 月计划 VO (IMonthPlanService's save and detail queries); no part reads its members.
 */
public class MonthPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
