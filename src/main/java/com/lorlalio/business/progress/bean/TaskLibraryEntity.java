/*
 * Maps a task row of ejc_progress_task_library to its task code and name. Lombok generates the
 * accessors, and equality includes the BaseEntity fields because callSuper is true.
 */
package com.lorlalio.business.progress.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 任务库: a task of the task library.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_progress_task_library")
public class TaskLibraryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("task_code")
    private String taskCode;

    @TableField("task_name")
    private String taskName;

}
