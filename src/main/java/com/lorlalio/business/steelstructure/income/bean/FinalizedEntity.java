/*
 * Maps one row of table ejc_steel_finalized through MyBatis-Plus, with Lombok generating accessors
 * and an equals and hashCode that also call BaseEntity's. It carries both a contractId and a
 * projectId, and nothing here checks that they agree.
 */
package com.lorlalio.business.steelstructure.income.bean;

import java.util.Date;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 定案: the finalized settlement of a contract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_finalized")
public class FinalizedEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Kept as text, so compare it with equals, and any sort on it is textual: "10" comes before
     * "9".
     */
    @TableField("final_stage")
    private String finalStage;
    @TableField("contract_id")
    private Long contractId;
    @TableField("project_id")
    private Long projectId;
    @TableField("bill_code")
    private String billCode;
    @TableField("bill_state")
    private Integer billState;
    @TableField("check_date")
    private Date checkDate;
    /**
     * checkTaxMny, checkMny, tax and reviewSubtractMny are separate stored BigDecimal columns;
     * this class computes none of them from the others.
     */
    @TableField("check_tax_mny")
    private BigDecimal checkTaxMny;
    @TableField("review_subtract_mny")
    private BigDecimal reviewSubtractMny;
    @TableField("check_mny")
    private BigDecimal checkMny;
    @TableField("tax")
    private BigDecimal tax;
    @TableField("seal_date")
    private Date sealDate;
}
