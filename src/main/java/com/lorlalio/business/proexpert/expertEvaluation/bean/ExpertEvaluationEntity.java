/*
 * Maps an evaluation bill to ejc_proexpert_expert_evaluation, with its year, org and expert count,
 * and holds its scored items in memory.
 */
package com.lorlalio.business.proexpert.expertEvaluation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertEvaluationItemEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专家评价: an evaluation of an expert by the inspect template's items.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proexpert_expert_evaluation")
public class ExpertEvaluationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_state")
    private Integer billState;
    @TableField("bill_code")
    private String billCode;

    @TableField("year")
    private Integer year;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("expert_count")
    private Integer expertCount;

    /**
     * isHandleBillCreated is a String rather than a Boolean, so it holds text, not a true or false
     * value.
     */
    @TableField("is_handle_bill_created")
    private String isHandleBillCreated;

    /**
     * exist = false keeps itemList out of the table's columns, and the list starts null.
     */
    @TableField(exist = false)
    private List<ExpertEvaluationItemEntity> itemList;

}
