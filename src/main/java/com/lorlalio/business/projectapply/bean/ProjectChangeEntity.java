/*
 * Maps one row of the ejc_sddjsproject_prj_change table. Each row records the name of the user who
 * made a change, the change content, and the project application it belongs to through projectId.
 * Any other columns come from BaseEntity.
 */
package com.lorlalio.business.projectapply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_sddjsproject_prj_change")
public class ProjectChangeEntity extends BaseEntity {
    private static final long serialVersionUID = -8584906635590363078L;


    /**
     * 变更人名称
     */
    @TableField(value = "change_user_name")
    private String changeUserName;

    /**
     * 变更内容
     */
    @TableField(value = "change_content")
    private String changeContent;

    /**
     * 项目申报主表ID
     */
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

    /**
     * projectId is a boxed Long, so it reads as null until it is set.
     */
    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
