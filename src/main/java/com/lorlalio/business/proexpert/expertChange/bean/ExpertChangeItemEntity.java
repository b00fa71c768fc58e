/*
 * Maps one changed field to ejc_proexpert_expert_change_item, linked to its change by changeId,
 * with the field's key, display name, and values before and after.
 */
package com.lorlalio.business.proexpert.expertChange.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A changed field of an expert change (changeId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proexpert_expert_change_item")
public class ExpertChangeItemEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField("change_id")
    private Long changeId;

    @TableField("field_key")
    private String fieldKey;

    @TableField("field_name")
    private String fieldName;

    /**
     * Both values are Strings, so a field of any type is stored here as text and has to be
     * converted back when it is read.
     */
    @TableField("before_value")
    private String beforeValue;

    @TableField("after_value")
    private String afterValue;

}
