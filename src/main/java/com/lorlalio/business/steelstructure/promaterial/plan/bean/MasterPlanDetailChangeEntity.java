/*
 * Maps one material row of a steel master plan change onto the
 * ejc_promaterial_master_plan_detail_change table, each field to the column named in its
 * @TableField. Equals and hashCode also cover BaseEntity's fields.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Material row of a steel master plan change: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_master_plan_detail_change")
public class MasterPlanDetailChangeEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("material_master_plan_id")
    private Long materialMasterPlanId;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_category_id")
    private Long materialCategoryId;

    /**
     * num, price and amount are stored independently; this class does not derive amount from num
     * times price.
     */
    @TableField("num")
    private BigDecimal num;

    @TableField("price")
    private BigDecimal price;

    @TableField("amount")
    private BigDecimal amount;

    @TableField("surplus_nums")
    private BigDecimal surplusNums;

    @TableField("change_type")
    private String changeType;

    @TableField("target_id")
    private Long targetId;

    /**
     * With leafFlag and treeIndex, this places the row in a tree of rows; nothing in this class
     * keeps the three consistent with each other.
     */
    @TableField("parent_id")
    private Long parentId;

    @TableField("leaf_flag")
    private Boolean leafFlag;

    @TableField("tree_index")
    private String treeIndex;
}
