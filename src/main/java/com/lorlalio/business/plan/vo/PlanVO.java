/*
 * Lombok data carrier for a plan header with its detail rows, its money totals and the state and
 * version of any change under way.
 */
package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Data
public class PlanVO extends BaseVO {

    /**
     * The two Integer constants below are static, so Lombok gives them no accessors and leaves
     * them out of equals.
     */
    private static final long serialVersionUID = 1L;

    /** 变更状态 changeState：变更中、已变更 */
    public static final Integer PLAN_CHANGE_STATE_CHANGING = 1;
    public static final Integer PLAN_CHANGE_STATE_CHANGED = 2;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private Integer subType;

    private BigDecimal totalPlanMny;

    private BigDecimal totalPlanTaxMny;

    private String memo;

    private Long changeId;

    /**
     * Boxed Integer, so compare it with the constants above using equals; a null value matches
     * neither.
     */
    private Integer changeState;

    private Integer changeVersion;

    private Date effectiveDate;

    /**
     * Starts as an empty list rather than null.
     */
    private List<PlanDetailVO> planDetailList = new ArrayList<>();
}
