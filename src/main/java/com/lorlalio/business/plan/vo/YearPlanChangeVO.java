package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 年计划变更 VO (IYearPlanChangeService's save, detail and history queries); no part reads its members.
 */
public class YearPlanChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
