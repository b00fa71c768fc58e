/*
 * Maps a work order to ejc_scene_work_order with explicit column names. callSuper = true makes
 * equality include BaseEntity's fields. It has no child rows or logic.
 */
package com.lorlalio.business.scene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A work order: its code, manager and applicant.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_scene_work_order")
public class WorkOrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("org_id")
    private Long orgId;

    @TableField("code")
    private String code;

    @TableField("manage_name")
    private String manageName;

    @TableField("apply_name")
    private String applyName;
}
