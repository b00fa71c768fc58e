package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 月计划变更 VO (IMonthPlanChangeService's save, detail and history queries); no part reads its members.
 */
public class MonthPlanChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
