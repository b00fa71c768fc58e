/*
 * MyBatis-Plus entity for table ejc_design_drawing_type, one drawing category per row. Rows can
 * nest through parentId, and orgId ties each category to an organization.
 */
package com.lorlalio.business.design.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 图纸类别
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_design_drawing_type")
public class DrawingTypeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    @TableField("check_point")
    private String checkPoint;

    /**
     * Points at another row of this same table, which lets categories form a tree; null leaves the
     * row without a parent.
     */
    @TableField("parent_id")
    private Long parentId;

    @TableField("inner_code")
    private String innerCode;

    @TableField("org_id")
    private Long orgId;
}
