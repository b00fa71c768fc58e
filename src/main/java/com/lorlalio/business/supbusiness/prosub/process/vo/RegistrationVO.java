/*
 * Carries an odd-job registration's header, with its detail rows and deduction rows held as entity
 * lists. The totals sit beside the rows as plain fields, so nothing in this class keeps totalMny,
 * totalTax and totalTaxMny in step with detailList. Lombok generates the accessors, and equality
 * includes BaseVO's fields.
 */
package com.lorlalio.business.supbusiness.prosub.process.vo;

import com.lorlalio.business.supbusiness.prosub.process.bean.RegistrationDeductEntity;
import com.lorlalio.business.supbusiness.prosub.process.bean.RegistrationDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An odd-job registration as callers read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RegistrationVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long applicationId;
    private List<Long> attachIds;
    private String billCode;
    private Integer billPushFlag;
    private Integer billState;
    private Date commitDate;
    private String commitUserCode;
    private String commitUserName;
    private Long createUserId;
    private Date effectiveDate;
    private Long employeeId;
    private String employeeName;
    /**
     * Kept apart from attachIds. Both are plain id lists with no initializer, so they stay null
     * until set.
     */
    private List<Long> fileIds;
    private Long orgId;
    private String parentOrgCode;
    private Long parentOrgId;
    private Integer regionType;
    private String sourceSystemId;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Long supplierId;
    private Integer supplierSignStatus;
    private BigDecimal totalMny;
    private BigDecimal totalTax;
    private BigDecimal totalTaxMny;
    private String orgName;
    private String parentOrgName;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private String supplierName;
    private String memo;
    /**
     * contractType and billType are raw Integer codes, and this class defines no set of allowed
     * values for them.
     */
    private Integer contractType;
    private Integer billType;
    private String applicationCode;
    private Date registrationDate;
    /**
     * Both row lists start empty, so a registration read without rows gives empty lists rather
     * than null.
     */
    private List<RegistrationDetailEntity> detailList = new ArrayList<>();
    private List<RegistrationDeductEntity> deductList = new ArrayList<>();
    private String sourceId;
    private Long supOperateFileId;
    private String firstPartyName;
}
