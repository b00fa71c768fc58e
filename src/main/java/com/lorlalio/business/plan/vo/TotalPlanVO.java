package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 总计划 VO (ITotalPlanService's save and detail queries); no part reads its members.
 */
public class TotalPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
