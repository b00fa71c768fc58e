package com.lorlalio.business.scene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of a milestone summary (pid, ejc_scene_plantotal): when a plan detail (planDetailId) was finished and how many days late.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_scene_plantotal_detail")
public class ScenePlantotalDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;

    @TableField("plan_detail_id")
    private Long planDetailId;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("finish_time")
    private Date finishTime;

    @TableField("lag_days")
    private String lagDays;
}
