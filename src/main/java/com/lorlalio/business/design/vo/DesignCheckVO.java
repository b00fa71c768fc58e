/*
 * Transfer object with the same property names and types as DesignCheckEntity but no column
 * annotations, so a name-based bean copy moves every field across in either direction.
 */
package com.lorlalio.business.design.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设计校审
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DesignCheckVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String code;

    private String name;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private Long supplierId;

    private String supplierName;
}
