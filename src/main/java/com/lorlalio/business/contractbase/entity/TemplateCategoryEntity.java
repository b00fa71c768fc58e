/*
 * Maps one row of ejc_conbase_template_category through MyBatis-Plus. Lombok generates the
 * accessors and an equals/hashCode that also compares the BaseEntity fields. A category points to
 * its parent category by pid, so categories form a tree.
 */
package com.lorlalio.business.contractbase.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同底稿分类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_template_category")
public class TemplateCategoryEntity extends BaseEntity {

    /**
     * Serialization version id; keep it fixed so that serialized copies stay readable.
     */
    private static final long serialVersionUID = 1L;

    /** 编码 */
    @TableField("code")
    private String code;

    /** 名称 */
    @TableField("name")
    private String name;

    /** 内码 */
    @TableField("inner_code")
    private String innerCode;

    /** 上级分类 */
    @TableField("pid")
    private Long pid;

    /** 启用状态 1 启用 */
    @TableField("enable_status")
    private String enableStatus;

    /** 分类属性（合同类型） */
    @TableField("category_property")
    private String categoryProperty;

    /** 单据类型编码 */
    @TableField("bill_type_code")
    private String billTypeCode;
}
