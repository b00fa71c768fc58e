package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class PlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
