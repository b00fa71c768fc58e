/*
 * Maps one row of ejc_conbase_template through MyBatis-Plus and links the template to its category
 * by categoryId. Note that enableStatus is an Integer here, while in the category it is a String.
 */
package com.lorlalio.business.contractbase.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同底稿模板
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_template")
public class TemplateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 合同分类 */
    @TableField("category_id")
    private Long categoryId;

    /** 启用状态 1 启用 */
    @TableField("enable_status")
    private Integer enableStatus;
}
