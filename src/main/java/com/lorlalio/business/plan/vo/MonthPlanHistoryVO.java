package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 月计划历史 VO (IMonthPlanHistoryService.queryDetailByChangeId); no part reads its members.
 */
public class MonthPlanHistoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
