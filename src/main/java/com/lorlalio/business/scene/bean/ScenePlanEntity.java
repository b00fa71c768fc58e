/*
 * Maps a project's schedule plan to ejc_scene_plan with explicit column names, and equality
 * includes BaseEntity's fields. Its details are not a column; the framework loads them through
 * scenePlanDetailService by planId.
 */
package com.lorlalio.business.scene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A project's schedule plan; its detail rows (ejc_scene_plan_detail) name the plan in plan_id.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_scene_plan")
public class ScenePlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    /**
     * In JSON, formatted as yyyy-MM-dd HH:mm:ss in GMT+8. The column name is plan_star_date.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("plan_star_date")
    private Date planStarDate;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("plan_end_date")
    private Date planEndDate;

    /**
     * Has no initializer, so it is null rather than empty until loaded, and callers must check it.
     */
    @SubEntity(serviceName = "scenePlanDetailService", pidName = "planId")
    @TableField(exist = false)
    private List<ScenePlanDetailEntity> detailList;
}
