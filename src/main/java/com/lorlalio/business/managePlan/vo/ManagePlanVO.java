/*
 * View of a management cost plan with its detail lines, returned by the plan lookups and read by
 * execution to build the target cost payload.
 */
package com.lorlalio.business.managePlan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Data
public class ManagePlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private BigDecimal totalPlanMny;

    private BigDecimal totalPlanTaxMny;

    private String memo;

    private Long changeId;

    private Integer changeState;

    private Integer changeVersion;

    private Date effectiveDate;

    /**
     * Starts empty, and execution loads details from the table whenever this list is empty.
     */
    private List<ManagePlanDetailVO> planDetailList = new ArrayList<>();

    private String createUserName;
}
