/*
 * Data object carrying one project's code, name, manager name and manager phone, as returned by
 * IProManageApi.
 */
package com.lorlalio.business.dataexchange.vo;

/**
 * 项目经理信息VO
 */
public class ProManageVO {

    /**
     * ProManageVO has the same four property names as ProManageEntity and no table mapping, so a
     * name-based property copy between the two matches field for field.
     */
    private String projectCode;

    private String projectName;

    //项目经理
    private String managerName;

    //项目经理电话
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
