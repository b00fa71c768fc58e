package com.lorlalio.business.plan.vo;

import java.util.List;

/**
 * 执行计划明细 VO: a node of an execution plan in its tree (IProjectLightService.getMonthFirstLevel,
 * the day fill's plan pages).
 */
public class ExecPlanDetailVO extends BaseDetailVO {

    private static final long serialVersionUID = 1L;

    private List<ExecPlanDetailVO> children;

    public List<ExecPlanDetailVO> getChildren() {
        return children;
    }

    public void setChildren(List<ExecPlanDetailVO> children) {
        this.children = children;
    }
}
