package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 执行计划 VO (IExecPlanService's save and detail queries); no part reads its members.
 */
public class ExecPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
