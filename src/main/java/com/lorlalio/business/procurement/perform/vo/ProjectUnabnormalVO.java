/*
 * Holds a project unabnormal bill with the project, permission, nobidMethod, business type,
 * organisation, employee and reason fields also found on ProjectExceptionVO.
 */
package com.lorlalio.business.procurement.perform.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ProjectUnabnormalVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private Integer permissionType;

    private String permissionTypeName;

    private Integer nobidMethod;

    private String businessType;

    private String billCode;

    private String nobidMethodName;

    private String businessTypeName;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private String projectCode;

    private String projectName;

    /**
     * Only the businessState code is kept here; unlike ProjectExceptionVO, there is no
     * businessStateName.
     */
    private Integer businessState;

    private String reason;


}
