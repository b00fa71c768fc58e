package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's project pool entry: a project and its project department (an org).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectPoolSetVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectDepartmentId;

    private Long costAdapter;

    private String costAdapterName;

    private String code;

    private String name;

    private String projectStatus;

    private Long orgId;

    /** The code and name of the project department and of the org, from the org centre (getProjectId fills them). */
    private String projectDepartmentCode;

    private String projectDepartmentName;

    private String orgCode;

    private String orgName;

    private String devType;

    private Long engineeringTypeId;

    private String shortName;

    /** The responsible area's name, the project's location and its engineering type (name; the defdoc id is engineeringTypeId). */
    private String areaName;

    private String address;

    private String engineeringType;

    /** The project's id in the ERP and its budget version. */
    private String sourceId;

    private String budgetVer;

    /** The project's chief accountant (an employee id). */
    private Long chiefAccountantId;

    /** The project manager (an employee). */
    private Long projectManagementId;

    private String projectManagementName;
}
