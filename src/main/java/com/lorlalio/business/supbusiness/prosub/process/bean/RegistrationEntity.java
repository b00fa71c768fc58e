/*
 * Maps the registration bill table through MyBatis-Plus with Lombok accessors: application link,
 * bill header, push and commit fields, org and region, supplier signing fields, totals, and
 * contract and bill type codes. Two non-column lists carry its work and deduction rows, both keyed
 * back through the child's registrationId.
 */
package com.lorlalio.business.supbusiness.prosub.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * An odd-job registration that the company pushed to its subcontractor; sourceId is the company's
 * bill id.
 */
@Data
@TableName("ejc_prosub_oldjob_registration")
public class RegistrationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long applicationId;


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
     * Not a column and not initialised, so it is null unless a caller sets it, unlike the two row
     * lists.
     */
    @TableField(exist = false)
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

    /**
     * The three totals are stored values; nothing in this class sums them from detailList or
     * deductList.
     */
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

    private Integer contractType;

    private Integer billType;

    private String applicationCode;

    private Date registrationDate;

    @TableField(exist = false)
    @SubEntity(serviceName = "registrationDetailService", pidName = "registrationId")
    private List<RegistrationDetailEntity> detailList = new ArrayList<>();

    /**
     * Same shape as detailList, pointing at registrationDeductService instead.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "registrationDeductService", pidName = "registrationId")
    private List<RegistrationDeductEntity> deductList = new ArrayList<>();

    private String sourceId;
    private Long supOperateFileId;
    private String firstPartyName;
}
