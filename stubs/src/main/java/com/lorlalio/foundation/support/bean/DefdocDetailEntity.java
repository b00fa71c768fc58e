/*
 * An entry names its archive by def_code text; no archive id column is mapped.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's custom archives (defdocs): one row an entry of the archive def_code.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_support_defdoc_detail")
public class DefdocDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("def_code")
    private String defCode;
    @TableField("code")
    private String code;
    @TableField("name")
    private String name;
    @TableField("parent_id")
    private Long parentId;
    @TableField("inner_code")
    private String innerCode;
    @TableField("attr_code")
    private String attrCode;
    @TableField("enabled")
    private Integer enabled;
}
