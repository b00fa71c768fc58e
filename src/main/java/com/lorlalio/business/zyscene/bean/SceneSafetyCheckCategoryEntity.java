package com.lorlalio.business.zyscene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A category of safety check items; pid is the category above it (none at the top).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_scene_safety_check_category")
public class SceneSafetyCheckCategoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;
}
