/*
 * MyBatis-Plus entity for the project-manager table. It stores, per project, the project code and
 * name together with the manager's name and phone, and the fields map to columns through
 * @TableField.
 */
package com.lorlalio.business.dataexchange.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 项目经理信息：一个项目一行
 */
@TableName("ejc_dataexchange_pro_manage")
public class ProManageEntity extends BaseEntity {

    /**
     * Fixed serial version, so serialized instances stay compatible while the fields are
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_name")
    private String projectName;

    //项目经理
    @TableField("manager_name")
    private String managerName;

    //项目经理电话
    @TableField("manager_phone")
    private String managerPhone;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }
}
