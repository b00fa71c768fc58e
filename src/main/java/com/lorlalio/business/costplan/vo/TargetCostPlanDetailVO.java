/*
 * Carries a 目标成本计划明细 row with the same fields as TargetCostPlanDetailEntity. Every field is a
 * wrapper type, so any field may be null when unset.
 */
package com.lorlalio.business.costplan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;

/**
 * 目标成本计划明细
 */
@Data
public class TargetCostPlanDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String billCode;

    private Long orgId;

    private Long projectId;

    private String projectName;

    private String remark;

    private Integer trackNum;

    private Integer isFinish;

    private Date finishDate;

    private Long costCloseId;
}
