/*
 * Transfer object with the same property names and types as EntrustEntity but no column
 * annotations, so a name-based bean copy moves every field across.
 */
package com.lorlalio.business.design.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设计委托
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EntrustVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String code;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private String entrustName;

    private String designName;

    private String dutyName;

    private String employeeName;

    private String designStage;
}
