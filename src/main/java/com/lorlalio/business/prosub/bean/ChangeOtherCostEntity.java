/*
 * Maps one row of ejc_prosub_change_other_cost with Lombok-generated accessors. changeId is the
 * pidName ChangeEntity gives its otherCostList, and each cost figure sits beside its
 * before_change_* value, so both survive in one row.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_change_other_cost")
public class ChangeOtherCostEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("src_tbl_id")
    private Long srcTblId;

    @TableField("cost_num")
    private BigDecimal costNum;

    @TableField("cost_price")
    private BigDecimal costPrice;

    @TableField("cost_tax_rate")
    private BigDecimal costTaxRate;

    /**
     * changeType is a String, the same type ChangeDetailEntity and ChangePaymentEntity use for
     * their change_type columns.
     */
    @TableField("change_type")
    private String changeType;

    @TableField("before_change_cost_num")
    private BigDecimal beforeChangeCostNum;

    @TableField("before_change_cost_price")
    private BigDecimal beforeChangeCostPrice;

    @TableField("before_change_cost_rate")
    private BigDecimal beforeChangeCostRate;

    @TableField("tree_index")
    private Integer treeIndex;

    @TableField("change_id")
    private Long changeId;
}
