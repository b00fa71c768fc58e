package com.lorlalio.business.progress.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 进度阶段: a stage of the progress plan; its work items point to it through stageId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_progress_stage")
public class StageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("stage_name")
    private String stageName;

    @TableField("sort")
    private Integer sort;

}
