/*
 * Lombok data carrier for a plan change bill: header fields, money totals and the changed detail
 * rows.
 */
package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The generated equals and hashCode ignore the fields inherited from BaseVO.
 */
@Data
public class PlanChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String changeReason;

    private String memo;

    private Long orgId;

    /**
     * Has no initializer, so it stays null until set; callers must check it before iterating.
     */
    private List<PlanDetailChangeVO> planDetailList;

    private Long projectId;

    private String projectName;

    private Long sourcePlanId;

    private Integer subType;

    private BigDecimal totalPlanMny;

    private BigDecimal totalPlanTaxMny;

    private Integer billState;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Integer changeVersion;

    private Date effectiveDate;

    private String changeUserName;

    private String createUserName;

    private String modifyUserName;
}
