package com.lorlalio.business.pub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 数据字典附表: one entry of a dictionary category, kept for the group (orgCode "group") or for
 * one project department (orgCode its id).
 */
@Data
@TableName("ejc_ztpccom_data_dictionary")
public class DataDictionaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "category_id")
    private Long categoryId;

    @TableField(value = "category_code")
    private String categoryCode;

    @TableField(value = "code")
    private String code;

    @TableField(value = "name")
    private String name;

    /** 数据范围, see Constants */
    @TableField(value = "level")
    private String level;

    /** 行号 */
    @TableField(value = "line")
    private Integer line;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_code")
    private String orgCode;
}
