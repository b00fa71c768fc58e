/*
 * Maps a work item row of ejc_progress_work_item, linked to its stage by stageId with the stage
 * name stored alongside. WorkItemServiceImpl filters on stageId and the tenant, and orders the
 * items by sort.
 */
package com.lorlalio.business.progress.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工作项: a work item of a stage.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_progress_work_item")
public class WorkItemEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("stage_id")
    private Long stageId;

    @TableField("stage_name")
    private String stageName;

    @TableField("work_name")
    private String workName;

    @TableField("sort")
    private Integer sort;

}
