/*
 * Maps a bill in table ejc_procurement_project_unabnormal. It declares the same fields as
 * ProjectExceptionEntity, which are the project id, code and name, methods, businessState, reason,
 * organisation and employee.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_project_unabnormal")
public class ProjectUnabnormalEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long projectId;

    private Integer permissionType;

    private Integer nobidMethod;

    private String businessType;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private String projectCode;

    private String projectName;

    /**
     * Integer code readable through BusinessStateEnum.getNameByCode, which yields null for codes
     * outside its four constants.
     */
    private Integer businessState;

    private String reason;


}
