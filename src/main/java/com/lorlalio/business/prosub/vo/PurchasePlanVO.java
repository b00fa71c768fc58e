/*
 * Carries a monthly purchase plan: its organisation, parent org, department, project and operator
 * identities, its budget and maximum price, and its dates and status. It also carries the Long ids
 * of purchase mode and category beside their display names.
 */
package com.lorlalio.business.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 月度采购计划: the fields of PurchasePlanEntity, and the names of its purchase mode and category.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchasePlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal budgetAmount;

    private BigDecimal maxPrice;

    private String overdueReason;

    private Long planDetailId;

    /**
     * Ids are Long, and purchaseCategoryName and purchaseModeName are separate strings that
     * nothing here keeps in step with them.
     */
    private Long purchaseCategory;

    private Long purchaseMode;

    private String purchaseCategoryName;

    private String purchaseModeName;

    private Date applicationDate;

    private String billCode;

    private String billName;

    private String deptCode;

    private Long deptId;

    private String deptName;

    /**
     * isEmergency and isPurchase are strings, not booleans, so test them by comparing values.
     */
    private String isEmergency;

    private String isPurchase;

    private Long operatorId;

    private String operatorName;

    private String orgCode;

    private Long orgId;

    private String orgName;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private String projectCode;

    private Long projectId;

    private String projectName;

    private String remark;

    private Long valuationMode;

    /**
     * Boxed Integer, so an unset status is null and must not be unboxed without a check.
     */
    private Integer status;

    private Date predictEndDate;

    private Date startTime;
}
