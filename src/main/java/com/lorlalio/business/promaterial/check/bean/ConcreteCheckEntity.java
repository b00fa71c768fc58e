/*
 * Maps a row of ejc_promaterial_concrete_check: a concrete check bill with contract, project, date
 * and tax-inclusive total. Like CheckEntity it implements SupSigned and carries the supplier
 * signature fields, which ConcreteCheckController's callback concerns.
 */
package com.lorlalio.business.promaterial.check.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.promaterial.utils.SupSigned;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ConcreteCheck: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_concrete_check")
public class ConcreteCheckEntity extends BaseEntity implements SupSigned {
    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("project_id")
    private Long projectId;

    /**
     * BigDecimal keeps the total exact. Use compareTo rather than equals, which also compares
     * scale.
     */
    @TableField("check_all_tax_mny")
    private BigDecimal checkAllTaxMny;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("check_date")
    private Date checkDate;

    @TableField("contract_name")
    private String contractName;

    /** 供方签字：签字状态（1 已签字）、签字人与签字时间 */
    private Integer signStatus;

    /**
     * These signature fields have no TableField, so their column names follow MyBatis-Plus's
     * field-name mapping.
     */
    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;
}
