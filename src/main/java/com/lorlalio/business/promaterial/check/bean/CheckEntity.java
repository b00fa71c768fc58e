/*
 * Maps a row of ejc_promaterial_check: a material check bill with contract, project, supplier,
 * org, check date and tax-inclusive total. It implements SupSigned, and its signature fields carry
 * the supplier's signing. The business columns name their columns with TableField; the signature
 * fields do not.
 */
package com.lorlalio.business.promaterial.check.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.promaterial.utils.SupSigned;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Check: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_check")
public class CheckEntity extends BaseEntity implements SupSigned {
    private static final long serialVersionUID = 1L;

    @TableField("store_flag")
    private String storeFlag;

    /**
     * BigDecimal keeps the amount exact. Compare it with compareTo, since BigDecimal.equals also
     * compares scale, so 10.0 and 10.00 are not equal.
     */
    @TableField("check_all_tax_mny")
    private BigDecimal checkAllTaxMny;

    @TableField("contract_id")
    private Long contractId;

    @TableField("project_id")
    private Long projectId;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("check_date")
    private Date checkDate;

    @TableField("contract_name")
    private String contractName;

    @TableField("memo")
    private String memo;

    /** 供方签字：签字状态（1 已签字）、签字人与签字时间 */
    private Integer signStatus;

    /**
     * Without TableField, these signature columns take their names from MyBatis-Plus's field-name
     * mapping.
     */
    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;
}
