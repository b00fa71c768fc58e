package com.lorlalio.business.zyscene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A daily check: the problems found are its details (ejc_scene_daily_detail), which are rectified once it is approved.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_scene_daily")
public class SceneDailyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("check_person")
    private String checkPerson;
}
