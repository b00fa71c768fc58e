/*
 * Maps one row of the ejc_sdsjproject_prj_change table through MyBatis-Plus annotations, holding
 * who made a project change, what the change content was and the id of the project it belongs to,
 * while the remaining columns come from BaseEntity. It is a plain holder whose getters and setters
 * read and write the fields unchanged.
 */
package com.lorlalio.business.projectapply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 项目变更实体
 */
@TableName("ejc_sdsjproject_prj_change")
public class ProjectChangeEntity extends BaseEntity {
    private static final long serialVersionUID = -8584906635590363078L;
    // 变更人
    @TableField(value = "change_user_name")
    private String changeUserName;
    // 变更内容
    @TableField(value = "change_content")
    private String changeContent;
    // 项目id
    @TableField(value = "project_id")
    private Long projectId;

    public String getChangeUserName() {
        return changeUserName;
    }

    public void setChangeUserName(String changeUserName) {
        this.changeUserName = changeUserName;
    }

    public String getChangeContent() {
        return changeContent;
    }

    public void setChangeContent(String changeContent) {
        this.changeContent = changeContent;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
