/*
 * Holds a name and an address tied to a project department id. The plain accessors do no checks.
 */
package com.lorlalio.business.contractbase.home.vo;

public class CoordinateVO {

    private String name;

    private String address;

    /**
     * This is a boxed Long and stays null until it is set.
     */
    private Long projectDepartmentId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
