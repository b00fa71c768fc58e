/*
 * Carries a master plan's header fields for callers under the same names as the entity columns,
 * and defines the two change-state codes.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Steel master plan: the fields its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MasterPlanVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 变更状态 */
    public static final Integer PLAN_CHANGE_STATE_CHANGING = 1;
    /**
     * These are boxed Integer constants. Compare by calling equals on the constant, as
     * PLAN_CHANGE_STATE_CHANGED.equals(changeState), which gives false instead of failing when
     * changeState is null.
     */
    public static final Integer PLAN_CHANGE_STATE_CHANGED = 2;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Long projectId;

    private Integer planType;

    private BigDecimal totalPlanAmt;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    private Integer changeState;
}
