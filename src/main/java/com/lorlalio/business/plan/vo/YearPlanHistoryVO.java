package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 年计划历史 VO (IYearPlanHistoryService.queryDetailByChangeId); no part reads its members.
 */
public class YearPlanHistoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
