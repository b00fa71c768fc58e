/*
 * Maps ejc_promaterial_contract_frame, a contract header with versioning, approval time, parties,
 * pricing type and expiry date. Its rows, ContractFrameDetailEntity, are held in
 * contractDetailList. That list is kept out of SQL by exist = false and linked through the
 * contractFrameDetailService bean and contractFrameId.
 */
package com.lorlalio.business.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ContractFrame: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_frame")
public class ContractFrameEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Shares its field name with ContractEntity's list but holds ContractFrameDetailEntity rows,
     * so the two classes' lists are not interchangeable.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "contractFrameDetailService", pidName = "contractFrameId")
    private List<ContractFrameDetailEntity> contractDetailList;

    @TableField("approve_time")
    private Date approveTime;

    @TableField("source_id")
    private Long sourceId;

    @TableField("bill_code")
    private String billCode;

    /**
     * Primitive int, so it is never null and reads 0 when unset, unlike the nullable Integer
     * changeVersion below.
     */
    @TableField("last_version")
    private int lastVersion;

    @TableField("change_version")
    private Integer changeVersion;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    @TableField("contract_name")
    private String contractName;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;

    /** 1 固定单价, 2 浮动单价, 3 固定总价 */
    @TableField("pricing_type")
    private String pricingType;

    @TableField("customer_name")
    private String customerName;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    /** 到期日期 */
    @TableField("efficacy_date")
    private Date efficacyDate;
}
