/*
 * Maps a row of ejc_sddjsproject_prj_apply: one project application with its bill code and state,
 * names, classification, type, status and owning org. Its executive agents are not a column. The
 * SubEntity annotation points the framework at the executiveAgentService bean, whose rows carry
 * this entity's id in projectId.
 */
package com.lorlalio.business.projectapply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目申报: a project applied for by an org, with the executive agents that carry it out.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_sddjsproject_prj_apply")
public class ProjectApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("cn_name")
    private String cnName;

    @TableField("en_name")
    private String enName;

    @TableField("used_names")
    private String usedNames;

    @TableField("project_split")
    private Boolean projectSplit;

    @TableField("executive_agent_names")
    private String executiveAgentNames;

    @TableField("project_classification")
    private String projectClassification;

    @TableField("project_type")
    private String projectType;

    @TableField("project_type_name")
    private String projectTypeName;

    @TableField("status")
    private String status;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("remark")
    private String remark;

    @TableField("create_user_name")
    private String createUserName;

    @TableField("modify_user_name")
    private String modifyUserName;

    /**
     * exist = false tells MyBatis-Plus this list is not a column, so its generated inserts,
     * updates and selects leave it out. The children are handled through the SubEntity service
     * instead.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "executiveAgentService", pidName = "projectId")
    private List<ExecutiveAgentEntity> executiveAgentList;
}
