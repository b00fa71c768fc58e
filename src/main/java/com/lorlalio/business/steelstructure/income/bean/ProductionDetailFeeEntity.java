package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of a production detail's fee list (ProductionDetailEntity.feeList), against a row of its budget.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_production_detail_fee")
public class ProductionDetailFeeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("detail_id")
    private Long detailId;

    @TableField("budget_detail_id")
    private Long budgetDetailId;

    @TableField("production_num")
    private BigDecimal productionNum;

    @TableField("production_mny")
    private BigDecimal productionMny;

    @TableField("production_tax_mny")
    private BigDecimal productionTaxMny;
    /** The row's key within the saved tree and its parent's (not columns). */
    @TableField(exist = false)
    private String tid;
    @TableField(exist = false)
    private String tpid;
    @TableField("parent_id")
    private Long parentId;
}
