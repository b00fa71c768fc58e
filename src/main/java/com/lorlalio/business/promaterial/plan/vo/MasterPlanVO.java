package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 总计划: the change state a plan takes when its change is approved.
 */
public class MasterPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    public static final Integer PLAN_CHANGE_STATE_CHANGED = 2;
}
