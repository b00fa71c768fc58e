/*
 * Detail row keyed to its header by pid; sourceId is text here, whereas ExecutePlanDetailVO keeps
 * it as a Long.
 */
package com.lorlalio.business.procurement.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 一级集采汇总明细
 */
@Data
public class FirstLevelSummaryDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String sourceId;
}
