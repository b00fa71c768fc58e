/*
 * Carries a reward or deduction bill's header as a flat bean with no child rows. Lombok's @Data
 * supplies getters, setters, equals, hashCode and toString. callSuper = true folds BaseVO's fields
 * into equality, so two instances are equal only when their inherited fields also match. Ids sit
 * beside their display names (org, parent org, project, contract, supplier, employee), along with
 * the supplier-side operator fields.
 */
package com.lorlalio.business.supbusiness.prosub.process.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A reward or deduction bill as callers read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeductionVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private List<Long> attachIds;
    private String billCode;
    private Integer billPushFlag;
    private Date commitDate;
    private String commitUserCode;
    private String commitUserName;
    private Long createUserId;
    private Date effectiveDate;
    private Long employeeId;
    private String sourceSystemId;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Long supplierId;
    private Integer supplierSignStatus;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private String supplierName;
    private String employeeName;
    private String memo;
    private Integer rewardDeductionType;
    private Date happenDate;
    /**
     * Both amounts are BigDecimal, so they keep exact decimal digits. deductMny and deductTaxMny
     * are stored as given, and nothing in this class ties one to the other.
     */
    private BigDecimal deductMny;
    private BigDecimal deductTaxMny;
    private String sourceId;
    private Long supOperateFileId;
    private String firstPartyName;
}
