package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 执行计划明细 VO (IProjectLightService.getMonthFirstLevel); no part reads its members.
 */
public class ExecPlanDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
