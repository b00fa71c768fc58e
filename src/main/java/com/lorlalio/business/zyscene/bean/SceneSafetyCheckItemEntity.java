/*
 * Maps one row of ejc_scene_safety_check_item through MyBatis-Plus, with Lombok accessors and
 * equality that includes BaseEntity's fields; it has the quality item's columns plus org_id.
 */
package com.lorlalio.business.zyscene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A safety check item of a category (its code and name kept with it); enabled 1 in use, 0 not.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_scene_safety_check_item")
public class SceneSafetyCheckItemEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("org_id")
    private Long orgId;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    /**
     * enabled is an Integer, so it can be null besides 1 and 0.
     */
    @TableField("enabled")
    private Integer enabled;

    @TableField("sequence")
    private Integer sequence;

    @TableField("description")
    private String description;

    @TableField("category_id")
    private Long categoryId;

    /**
     * Category code and name are columns of their own, changed only when this row is written.
     */
    @TableField("category_code")
    private String categoryCode;

    @TableField("category_name")
    private String categoryName;
}
