package com.lorlalio.business.pub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;

import lombok.Data;

/**
 * 单据编码规则: the rule of a project and a file category for one rule type; its elements are the
 * rows of ejc_ztpccom_billcode_rule_attr with its id as rule_id.
 */
@Data
@TableName("ejc_ztpccom_billcode_rule")
public class BillCodeRuleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "category_id")
    private Long categoryId;

    /** RuleTypeEnum */
    @TableField(value = "rule_type")
    private String ruleType;

    /** 分隔符 */
    @TableField(value = "separator_str")
    private String separatorStr;

    @TableField(exist = false)
    private List<BillCodeRuleAttrEntity> billCodeRuleAttrList;
}
