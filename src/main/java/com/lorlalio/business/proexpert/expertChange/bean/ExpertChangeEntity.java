/*
 * Maps an expert change to ejc_proexpert_expert_change. It is tied to an expert by expertId, and
 * its item lines are held in memory.
 */
package com.lorlalio.business.proexpert.expertChange.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.lorlalio.business.proexpert.expertChange.bean.ExpertChangeItemEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专家变更: a change of an expert's record.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proexpert_expert_change")
public class ExpertChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("bill_state")
    private Integer billState;
    @TableField("expert_id")
    private Long expertId;

    /**
     * exist = false keeps itemList out of the table's columns. The list has no initializer, so it
     * is null until it is set.
     */
    @TableField(exist = false)
    private List<ExpertChangeItemEntity> itemList;

}
