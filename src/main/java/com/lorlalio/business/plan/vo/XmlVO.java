package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * The project and period of an execution plan export (IExecPlanService.exportxml, getDetail); no part reads its members.
 */
public class XmlVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
