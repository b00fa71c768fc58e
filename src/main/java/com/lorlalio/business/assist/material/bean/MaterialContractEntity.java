/*
 * Maps one ejc_assistmaterial_contract row with its amounts, supplier, organization and status
 * codes. Unlike the change, check, delivery and order entities, it declares no SubEntity list, so
 * no detail, clause or payment table is attached through this class.
 */
package com.lorlalio.business.assist.material.bean;

import java.math.BigDecimal;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_contract")
public class MaterialContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_push_flag")
    private Integer billPushFlag;

    /**
     * changeStatus, performanceStatus, signatureStatus, supplementFlag and billState are plain
     * Integer codes with no enum in this class.
     */
    @TableField("change_status")
    private Integer changeStatus;

    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    @TableField("performance_status")
    private Integer performanceStatus;

    /**
     * Serialized as yyyy-MM-dd in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("sign_date")
    private Date signDate;

    @TableField("signature_status")
    private Integer signatureStatus;

    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("bill_state")
    private Integer billState;
}
