package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预算明细: a detail row of a budget (budgetId), in a tree by parentId, with its subject.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_budget_detail")
public class BudgetDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("budget_id")
    private Long budgetId;

    @TableField("parent_id")
    private Long parentId;

    @TableField("detail_index")
    private String detailIndex;

    @TableField("detail_subject_id")
    private Long detailSubjectId;

    @TableField("detail_subject_name")
    private String detailSubjectName;
}
