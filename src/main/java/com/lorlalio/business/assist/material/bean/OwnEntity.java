/*
 * Maps one ejc_assistmaterial_own row carrying a bill state, category name, and organization and
 * project ids, with Lombok equality that also compares the BaseEntity fields.
 */
package com.lorlalio.business.assist.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_own")
public class OwnEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_state")
    private Integer billState;

    @TableField("category_name")
    private String categoryName;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;
}
