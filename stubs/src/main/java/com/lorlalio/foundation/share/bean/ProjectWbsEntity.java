package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's project WBS (share centre): one row a node of a project's cost objects, in a tree by parent_id.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_share_project_wbs")
public class ProjectWbsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;
    @TableField("code")
    private String code;
    @TableField("name")
    private String name;
    @TableField("parent_id")
    private Long parentId;
}
