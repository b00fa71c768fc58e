package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's bill code rule of a tenant: a code is prefix, the bill's field
 * fieldName if set, the date in dateFormat if set, and a sequence of seqLength digits that starts
 * again with each new date.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_support_billcode_rule")
public class BillCodeRuleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("rule_code")
    private String ruleCode;
    @TableField("prefix")
    private String prefix;
    @TableField("field_name")
    private String fieldName;
    @TableField("date_format")
    private String dateFormat;
    @TableField("seq_length")
    private Integer seqLength;
}
