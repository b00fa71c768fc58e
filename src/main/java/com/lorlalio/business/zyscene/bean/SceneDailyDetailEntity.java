/*
 * Maps one row of ejc_scene_daily_detail through MyBatis-Plus; Lombok generates the accessors, and
 * equals and hashCode also compare BaseEntity's fields.
 */
package com.lorlalio.business.zyscene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 日常检查子表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_scene_daily_detail")
public class SceneDailyDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 组织 */
    @TableField("org_id")
    private Long orgId;

    /** 日常检查 (ejc_scene_daily) */
    @TableField("pid")
    private Long pid;

    /** 检查项目 */
    @TableField("check_item")
    private String checkItem;
}
