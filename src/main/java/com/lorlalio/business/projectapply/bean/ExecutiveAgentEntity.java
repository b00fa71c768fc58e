/*
 * Maps a row of ejc_sddjsproject_prj_executive_agent: one executive agent of a project
 * application, with its split type and split flag. ProjectApplyEntity loads these rows as its
 * child list.
 */
package com.lorlalio.business.projectapply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 执行主体: an executive agent of a project application (projectId), with the split types it takes.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_sddjsproject_prj_executive_agent")
public class ExecutiveAgentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning ProjectApplyEntity; that entity's SubEntity annotation names this field as
     * the parent key.
     */
    @TableField("project_id")
    private Long projectId;

    @TableField("executive_agent_id")
    private Long executiveAgentId;

    @TableField("executive_agent_name")
    private String executiveAgentName;

    @TableField("split_type")
    private String splitType;

    @TableField("project_split")
    private Boolean projectSplit;
}
