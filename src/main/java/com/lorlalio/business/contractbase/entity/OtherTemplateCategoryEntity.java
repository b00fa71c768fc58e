/*
 * Maps ejc_conbase_other_template_category, a category tree in which pid points to the parent row.
 * Because of callSuper = true, equality also compares the fields of BaseEntity, not only code,
 * name, pid, belongOrgId, enableStatus and sequence.
 */
package com.lorlalio.business.contractbase.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 其他模板分类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_other_template_category")
public class OtherTemplateCategoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 编码 */
    @TableField("code")
    private String code;

    /** 名称 */
    @TableField("name")
    private String name;

    /** 上级分类 */
    @TableField("pid")
    private Long pid;

    /** 所属组织 */
    @TableField("belong_org_id")
    private Long belongOrgId;

    /** 启用状态 1 启用 */
    @TableField("enable_status")
    private String enableStatus;

    /** 排序 */
    @TableField("sequence")
    private Integer sequence;
}
