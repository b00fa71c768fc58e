/*
 * Maps the reward and deduction bill table through MyBatis-Plus, one row per bill, with Lombok
 * accessors. DeductionServiceImpl finds a row by tenant and sourceId, fills the signer's details,
 * supOperateFileId and supplierSignStatus when the supplier signs, and on deletion passes the
 * row's id to the mapper after removing its attachments.
 */
package com.lorlalio.business.supbusiness.prosub.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * A reward or deduction bill that the company pushed to its subcontractor; sourceId is the
 * company's bill id.
 */
@Data
@TableName("ejc_prosub_deduction")
public class DeductionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;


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

    /**
     * DeductionServiceImpl writes SupplierSignStatusEnum's code 1 here once the company accepts
     * the signature.
     */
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

    /**
     * These four columns are named explicitly, so renaming the Java fields keeps the same column
     * names.
     */
    @TableField("reward_deduction_type")
    private Integer rewardDeductionType;

    @TableField("happen_date")
    private Date happenDate;

    @TableField("deduct_mny")
    private BigDecimal deductMny;

    @TableField("deduct_tax_mny")
    private BigDecimal deductTaxMny;

    /**
     * Matched together with tenant_id in getBySourceId, and sent to the company as billId when the
     * signature goes back.
     */
    private String sourceId;
    private Long supOperateFileId;
    private String firstPartyName;
}
