/*
 * View of a plan change history record returned by ManagePlanChangeHisServiceImpl.queryDetail.
 * That method maps it from ManagePlanChangeHisEntity and then replaces planDetailList with the
 * detail rows.
 */
package com.lorlalio.business.managePlan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Data
public class ManagePlanChangeHisVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer changeVersion;

    private String historyCode;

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

    private Long sourcePlanId;

    private Long changePlanId;

    private String changeReason;

    private BigDecimal changeMny;

    private BigDecimal changeRatio;

    private BigDecimal originalPlanMny;

    private BigDecimal originalPlanTaxMny;

    /**
     * Holds the history detail lines as ManagePlanDetailChangeVO, either as a flat
     * treeIndex-sorted list or as a tree, depending on the filterChange flag passed to
     * queryDetail.
     */
    private List<ManagePlanDetailChangeVO> planDetailList = new ArrayList<>();

    private String changeUserName;

    private String createUserName;

    private Date effectiveDate;

    private String modifyUserName;
}
