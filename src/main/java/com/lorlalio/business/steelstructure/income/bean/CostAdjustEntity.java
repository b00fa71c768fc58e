/*
 * Maps one row of table ejc_steel_cost_adjust through MyBatis-Plus, with Lombok generating
 * accessors and an equals and hashCode that also call BaseEntity's. It names its contract by the
 * contractId value, and its change amounts are stored columns that this class does not derive from
 * one another.
 */
package com.lorlalio.business.steelstructure.income.bean;

import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 造价调整: a cost adjustment of a contract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_cost_adjust")
public class CostAdjustEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField("contract_id")
    private Long contractId;
    @TableField("apply_change_tax_mny")
    private BigDecimal applyChangeTaxMny;
    @TableField("apply_change_mny")
    private BigDecimal applyChangeMny;
    @TableField("cost_change_total_tax_mny")
    private BigDecimal costChangeTotalTaxMny;
    @TableField("cost_change_total_mny")
    private BigDecimal costChangeTotalMny;
    @TableField("bill_state")
    private Integer billState;
    /**
     * A mutable Date, handed out as is by the Lombok getter.
     */
    @TableField("apply_adjust_date")
    private Date applyAdjustDate;
    @TableField("bill_code")
    private String billCode;
}
