package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 年计划 VO (IYearPlanService's save and detail queries); no part reads its members.
 */
public class YearPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
